package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.nq5;

/**
 * Selector picks the call on target; the runtime type of target must match the chosen branch.
 */
public final class DispatchSupplierC implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierC(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return bx2.s2((bx2) target);
            case 1:
                return nq5.c((nq5) target);
            // Runs target as a callback and returns Unit, dropping its result.
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                return ServiceProvider.h2((ServicesRegistry) target);
        }
    }
}
