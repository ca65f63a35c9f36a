/*
 * Runs one deferred action chosen by kind and returns its result or Unit: kind 0 and the default
 * delegate to static helpers on the target, kind 1 closes the editing dialog, kind 2 runs the
 * target function, and kind 3 clears a picker flag.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialogs;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import androidx.compose.runtime.MutableState;

import companions.VideoEditingCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class IndexedThunk1 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return bx2.i1((bx2) target);
            case 1:
                VideoEditingActivity videoEditingActivityCopy = (VideoEditingActivity) target;
                VideoEditingCompanion companion = VideoEditingActivity.companion;
                ((androidx.compose.runtime.y1_2) videoEditingActivityCopy.getEditorState().dialogVisible).setValue(Boolean.FALSE);
                videoEditingActivityCopy.getEditorState().dismissDialog();
                videoEditingActivityCopy.onDialogClosed();
                return Unit.INSTANCE;
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                // The flag is set to false through the picker's static helper rather than on the
                // state directly.
                MediaPickerDialogs.setFlag((MutableState<Boolean>) target, false);
                return Unit.INSTANCE;
            default:
                return ServiceProvider.x((ServicesRegistry) target);
        }
    }
}
