/*
 * Wraps a held value as a no-argument action picked by kind. Kind 1 logs an add-audio event with
 * the source "import_file" and then writes "audio" to a MutableState. Kind 3 loads media in a
 * MediaPickerViewModel. Both return Unit.
 */
package app.dispatch;

// import com.inmobi.media.kp; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which action runs on the held value. */
public final class SwitchImportAction implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * The same value is cast differently for each kind, so callers must pair the kind with a
     * matching object: a MutableState for kind 1 and a MediaPickerViewModel for kind 3.
     */
    public SwitchImportAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // case 0: return yads.bx2.r1((yads.bx2) value);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) value;
                // The cast on the line above runs first, so a value of the wrong type throws
                // before any event is logged.
                analytics.events.EditorEvents.INSTANCE.logAddAudio("import_file");
                mutableState.setValue("audio");
                return kotlin.Unit.INSTANCE;
            }
            // case 2: return kp.a((kp) value);
            case 2: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3: {
                com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel viewModel = (com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel) value;
                // Passes false to loadMedia; the view model decides what the flag means.
                viewModel.loadMedia(false);
                return kotlin.Unit.INSTANCE;
            }
            // default: return com.unity3d.services.core.di.ServiceProvider.T0((com.unity3d.services.core.di.ServicesRegistry) value);
            default: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
