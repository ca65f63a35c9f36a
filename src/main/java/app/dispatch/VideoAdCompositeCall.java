/*
 * Defers one of two two-argument actions until invoked. Kind 0 passes a video ad to ns5.a. Any
 * other kind reports a user interaction to the controls view model and then runs the supplied
 * callback.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.ns5;

public final class VideoAdCompositeCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public VideoAdCompositeCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ns5.a((ns5) this.first, (VideoAd) this.second);
            default:
                UIStateControlsViewModel uIStateControlsViewModel = (UIStateControlsViewModel) this.first;
                Function0 function0 = (Function0) this.second;
                // The interaction is recorded before the callback runs, so the view model sees it
                // even if the callback throws.
                uIStateControlsViewModel.onUserInteraction();
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
