/*
 * Passes its target to bx2.o when the selector is 0 and to ServiceProvider.X for every other
 * selector, returning that call's result. A target of the wrong type throws ClassCastException.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ServiceSupplier4 implements Function0 {
    public final int selector;
    public final Object target;

    public ServiceSupplier4(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return bx2.o((bx2) target);
            default:
                return ServiceProvider.X((ServicesRegistry) target);
        }
    }
}
