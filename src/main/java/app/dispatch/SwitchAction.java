/*
 * Wraps one held value as a no-argument action whose behaviour is fixed by kind at construction.
 * Kind 1 undoes in the video editor view model and kind 2 sets a Compose MutableState to false,
 * and both return Unit. The held value must have the type that the chosen kind casts it to, or
 * invoke fails with ClassCastException.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * Takes the value first and the kind second, the reverse of the field order.
     */
    public SwitchAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // case 0: return yads.bx2.e0((yads.bx2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel) value;
                viewModel.undo();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) value;
                // Compose observes writes to MutableState, so code that reads this state
                // recomposes after it changes to false.
                mutableState.setValue(java.lang.Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // default: return com.unity3d.services.core.di.ServiceProvider.C0((com.unity3d.services.core.di.ServicesRegistry) value);
            default: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
