package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.nq5; (SDK internal, not in the build)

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
                // return bx2.s2((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return nq5.c((nq5) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Runs target as a callback and returns Unit, dropping its result.
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.h2((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
