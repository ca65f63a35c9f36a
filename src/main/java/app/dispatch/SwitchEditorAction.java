/*
 * Wraps a held value as a no-argument action picked by kind. Kinds 0, 1 and the default forward to
 * static calls and return their results. Kind 2 calls o() on an activity's controls view model and
 * kind 3 redoes in the video editor view model, and both return Unit.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchEditorAction implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchEditorAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The static call's result is passed back unchanged, so callers of kinds 0, 1 and the
            // default may receive a value other than Unit.
            case 0: return yads.bx2.f0((yads.bx2) value);
            case 1: return yads.ll2.d((yads.ll2) value);
            case 2: {
                com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity activity = (com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity) value;
                // Gets the controls view model from the activity each time invoke runs, not when
                // the action is built.
                activity.getUiStateControlsViewModel().o();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel) value;
                viewModel.redo();
                return kotlin.Unit.INSTANCE;
            }
            default: return com.unity3d.services.core.di.ServiceProvider.G2((com.unity3d.services.core.di.ServicesRegistry) value);
        }
    }
}
