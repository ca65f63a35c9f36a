package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import geometry.Dimensions;

import kotlin.jvm.functions.Function0;

import yads.bx2;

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
                return bx2.B((bx2) target);
            case 1:
                // Only the width of the state's current Dimensions is copied into a new instance.
                long n = ((Dimensions) ((androidx.compose.runtime.s0_2) target).getValue()).width;
                return new Dimensions(n);
            case 2:
                return com.ironsource.n5_2.r((com.ironsource.n5_2) target);
            default:
                return ServiceProvider.k((ServicesRegistry) target);
        }
    }
}
