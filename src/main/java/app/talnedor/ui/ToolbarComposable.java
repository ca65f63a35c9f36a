/*
 * Replays EditorComposables.EditorPanel with the stored view model, editor state and modifier on
 * the Composer it is given. The flags are always updateChangedFlags(1) followed by 0, whatever
 * changed value arrives.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imageeditor.ImageEditorState;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;

public final class ToolbarComposable implements kotlin.jvm.functions.Function2 {
    public final ImageEditorState toolState;
    public final ImageEditorViewModel viewModel;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The trailing int is accepted but not kept.
     */
    public ToolbarComposable(ImageEditorViewModel imageEditorViewModel, ImageEditorState imageEditorState,
                             androidx.compose.ui.Modifier modifier, int i) {
        this.viewModel = imageEditorViewModel;
        this.toolState = imageEditorState;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object composer, Object intChanged) {
        ((Number) intChanged).intValue();
        EditorComposables.EditorPanel(this.viewModel, this.toolState, this.modifier, (Composer)
                composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
