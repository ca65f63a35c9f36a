package app.dispatch;

// import com.unity3d.ads.adplayer.FullScreenWebViewDisplay; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.ih2; (SDK internal, not in the build)
// import yads.zl2; (SDK internal, not in the build)

/**
 * Kind 0 resolves ih2 through directDI, 1 delegates to zl2, 2 returns target itself, and others
 * call FullScreenWebViewDisplay.p.
 */
public final class LazyProvider2 implements Function0 {
    public final int kind;
    public final Object target;

    public LazyProvider2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Re.P0_2 directDI = (Re.P0_2) this.target;
                // return ih2.a((Re.v0_2) directDI);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return zl2.g((zl2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // Identity supplier: the captured object is returned unchanged.
                Object directCI = this.target;
                return directCI;
            default:
                // return FullScreenWebViewDisplay.p((FullScreenWebViewDisplay) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
