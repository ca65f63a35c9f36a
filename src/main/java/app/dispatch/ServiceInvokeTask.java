package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)
// import yads.wl2; (SDK internal, not in the build)

/**
 * Picks one call by kind; first must have the type cast for that kind, or invoke throws
 * ClassCastException.
 */
public final class ServiceInvokeTask implements Function0 {
    public final int kind;
    public final Object first;

    public ServiceInvokeTask(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        switch (kind) {
            case 0:
                // return bx2.E0((bx2) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rd0.r((rd0) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return wl2.e((wl2) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Runs the stored Function0 only for its effect and returns Unit, not its result.
            case 3:
                ((Function0) first).invoke();
                return Unit.INSTANCE;
            // Every kind outside 0 to 3 lands here.
            default:
                // return ServiceProvider.y2((ServicesRegistry) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
