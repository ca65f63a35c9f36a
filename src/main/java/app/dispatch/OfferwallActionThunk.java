package app.dispatch;

// import com.unity3d.ads.adplayer.WebViewAdPlayer; (SDK internal, not in the build)
// import com.unity3d.services.ads.offerwall.OfferwallEvent; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import download.DownloadHost;

// import yads.zl2; (SDK internal, not in the build)

/**
 * Dispatches on kind, and the target type must match the case.
 */
public final class OfferwallActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public OfferwallActionThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return zl2.i((zl2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return WebViewAdPlayer.f((OfferwallEvent) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // Asks the provider on every call and caches nothing.
                return ((DownloadHost) this.target).provider.provide();
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
