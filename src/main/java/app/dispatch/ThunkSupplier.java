package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.UnityAdsModule; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

/**
 * Variants 0 to 2 forward to a typed call; any higher value treats target as a Function1.
 */
public final class ThunkSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public ThunkSupplier(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // return bx2.u0((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rd0.s((rd0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return ServiceProvider.v0((UnityAdsModule) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // The callback gets Boolean.TRUE and its result is dropped; callers always receive
            // Unit.
            default:
                ((Function1) target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
