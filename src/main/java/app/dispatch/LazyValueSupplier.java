package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import app.compose.PackedValues;

import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * The target's expected type differs per variant; a mismatch throws ClassCastException only when
 * invoke runs.
 */
public final class LazyValueSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public LazyValueSupplier(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // return bx2.B((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // The state's current IntSize (its one packed long) is copied into a new instance.
                long n = PackedValues.packedIntSize(((androidx.compose.runtime.MutableState) target).getValue());
                return PackedValues.intSize(n);
            case 2:
                // return com.ironsource.n5_2.r((com.ironsource.n5_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.k((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
