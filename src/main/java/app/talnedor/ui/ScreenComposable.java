/*
 * Replays EditorComposables.ContentPanel with the stored view model and editor state on the
 * Composer it is given. The flags are the stored changedFlags OR'd with 1 and run through
 * updateChangedFlags, and the incoming changed value is ignored.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imageeditor.ImageEditorState;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {
    public final ImageEditorState toolState;
    public final ImageEditorViewModel viewModel;
    public final int changedFlags;

    public ScreenComposable(ImageEditorViewModel imageEditorViewModel, ImageEditorState imageEditorState,
                            int i) {
        this.viewModel = imageEditorViewModel;
        this.toolState = imageEditorState;
        // The stored int is the only source of the flags that invoke passes on.
        this.changedFlags = i;
    }


    @Override
    public final Object invoke(Object composer, Object intChanged) {
        ((Number) intChanged).intValue();
        EditorComposables.ContentPanel(this.viewModel, this.toolState,
                 (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
