/*
 * Resolves a value on each invoke from the stored target, chosen by type. Code 0 calls bx2.b and
 * code 1 calls sf0.a. Any other code passes a ServicesRegistry to ServiceProvider.I0.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.sf0;

public final class ServiceSupplier3 implements Function0 {
    public final int type;
    public final Object target;

    public ServiceSupplier3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return bx2.b((bx2) this.target);
            case 1:
                return sf0.a((sf0) this.target);
            default:
                return ServiceProvider.I0((ServicesRegistry) this.target);
        }
    }
}
