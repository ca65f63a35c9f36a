/*
 * Stores a target and a selector. Selector 1 treats the target as an
 * OthersUIStateControlsViewModel and sets its isTagsOpen state to false. Selector 0 and every
 * other selector throw UnsupportedOperationException on each call.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.po0; (SDK internal, not in the build)

public final class ViewModelTask3 implements Function0 {
    public final int selector;
    public final Object target;

    public ViewModelTask3(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                // return po0.D((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                // Fetched on each invoke, so the state returned by isTagsOpen() at call time is
                // the one changed.
                androidx.compose.runtime.MutableState<Boolean> isTagsOpen = ((OthersUIStateControlsViewModel) target).isTagsOpen();
                // Writes false whatever the state held, so calling twice has the same effect as
                // calling once.
                Boolean newValue = false;
                ((androidx.compose.runtime.MutableState) isTagsOpen).setValue(newValue);
                return Unit.INSTANCE;
            }
            default:
                // return HandleInvocationsFromAdViewer.a0((HandleInvocationsFromAdViewer) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
