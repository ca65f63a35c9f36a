package app.dispatch;

// import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality; (SDK internal, not in the build)

import app.imageeditor.BackgroundStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.ul2; (SDK internal, not in the build)

public final class DispatchAction6 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return ul2.i((ul2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                ((Function1) target).invoke(new BackgroundStyle.Blur(16));
                return kotlin.Unit.INSTANCE;
            }
            default:
                // For the default kind the target must be a Throwable.
                // return AndroidInitializeAdQuality.a((Throwable) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
