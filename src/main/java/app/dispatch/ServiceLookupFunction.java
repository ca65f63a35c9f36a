/*
 * Supplier that returns bx2.W on a bx2 target for kind 0. For any other kind it returns
 * ServiceProvider.q3 on a ServicesRegistry target.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceLookupFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceLookupFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.W((bx2) this.target);
            default:
                // Every nonzero kind, negative values included, lands here, so target must then be
                // a ServicesRegistry.
                ServicesRegistry registry = (ServicesRegistry) this.target;
                return ServiceProvider.q3(registry);
        }
    }
}
