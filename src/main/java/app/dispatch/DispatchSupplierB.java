/*
 * Zero-argument callback that uses its selector (0, 1 or any other value) to pick one of three
 * static helpers. It passes the stored target to that helper and returns the helper's result. The
 * target must be of the type the chosen helper casts to.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.g32;

public final class DispatchSupplierB implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierB(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return bx2.o1((bx2) target);
            case 1:
                return g32.a((g32) target);
            default:
                return ServiceProvider.t2((ServicesRegistry) target);
        }
    }
}
