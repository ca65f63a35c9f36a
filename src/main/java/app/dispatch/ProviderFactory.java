/*
 * Supplies a value from the one stored target, picked by kind. Kind 0 passes a bx2 to bx2.c0, kind
 * 1 passes an li1 to li1.a, and any other value passes a ServicesRegistry to ServiceProvider.S2;
 * invoke returns the helper's result.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.li1;

public final class ProviderFactory implements Function0 {
    public final Object target;
    public final int kind;

    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return bx2.c0((bx2) target);
            case 1:
                return li1.a((li1) target);
            default:
                return ServiceProvider.S2((ServicesRegistry) target);
        }
    }
}
