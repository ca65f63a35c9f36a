package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.UnityAdsModule; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * First must be a bx2, VideoEditingActivity, Xn or UnityAdsModule for kinds 0, 1, 2 and any other
 * kind.
 */
public final class ActivityCallable implements Function0 {
    public final int kind;
    public final Object first;

    public ActivityCallable(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        switch (kind) {
            case 0:
                // return bx2.J((bx2) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                {
                    VideoEditingActivity videoEditingActivity = (VideoEditingActivity) first;
                    VideoEditingActivity.Companion companion = VideoEditingActivity.Companion;
                    // The player is paused first and released second, both on every invoke of this
                    // kind.
                    videoEditingActivity.pausePlayer();
                    videoEditingActivity.releasePlayer();
                    return Unit.INSTANCE;
                }
            case 2:
                // return com.inmobi.media.Xn.j((com.inmobi.media.Xn) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.v2((UnityAdsModule) first);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
