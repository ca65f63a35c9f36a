package app.imageeditor;

import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0: kind selects the branch, and target must have the type that branch casts to,
 * or invoke throws ClassCastException.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) this.target;
                // invoke returns Unit as soon as the export is launched (exportImage launches it in
                // the view model's scope); the launched job is dropped.
                imageEditorViewModel.exportImage();
                return Unit.INSTANCE;
            case 1:
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            case 2:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Any kind above 2 returns the float held by the State target, boxed as an Object.
                return ((Number) ((State) this.target).getValue()).floatValue();
        }
    }
}
