/*
 * Zero-argument function over an owner and a callback. Kind 0 passes both to a static method. Any
 * other kind tells a UI-state view model that a control was clicked, then runs the callback.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.ns5;

public final class ViewModelClickAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public ViewModelClickAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ns5.h((ns5) this.owner, (VideoAd) this.callback);
            default:
                UIStateControlsViewModel uIStateControlsViewModel = (UIStateControlsViewModel) this.owner;
                Function0 function0 = (Function0) this.callback;
                // The view model's handler runs before the callback, so the callback sees any
                // state that handler changes; the callback's own result is dropped.
                uIStateControlsViewModel.onControlClicked();
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
