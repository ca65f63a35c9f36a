package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import app.composing.VideoEditingCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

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
                return bx2.J((bx2) first);
            case 1:
                {
                    VideoEditingActivity videoEditingActivity = (VideoEditingActivity) first;
                    VideoEditingCompanion companion = VideoEditingActivity.INSTANCE;
                    // The player is paused first and released second, both on every invoke of this
                    // kind.
                    videoEditingActivity.pausePlayer();
                    videoEditingActivity.releasePlayer();
                    return Unit.INSTANCE;
                }
            case 2:
                return com.inmobi.media.Xn.j((com.inmobi.media.Xn) first);
            default:
                return ServiceProvider.v2((UnityAdsModule) first);
        }
    }
}
