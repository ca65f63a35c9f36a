package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import app.talnedor.ui2.ApplyClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)
// import yads.wl2; (SDK internal, not in the build)

/**
 * First must have the type cast for its kind; every kind above 3 treats it as a ServicesRegistry.
 */
public final class ServiceFunction0 implements Function0 {
    public final int kind;
    public final Object first;

    public ServiceFunction0(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        switch (kind) {
            case 0:
                // return bx2.F0((bx2) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rd0.g((rd0) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return wl2.c((wl2) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                ((ApplyClickAction) first).invoke();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.x1((ServicesRegistry) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
