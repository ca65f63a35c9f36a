/*
 * Replays EditorComposables.ModeSelector with the stored view model and editor state on the
 * Composer it is given. The flags passed on are the stored changedFlags OR'd with 1 and run
 * through updateChangedFlags, while the incoming changed value is read and dropped.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imageeditor.ImageEditorState;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;

public final class FooterComposable implements kotlin.jvm.functions.Function2 {
    public final ImageEditorState toolState;
    public final ImageEditorViewModel viewModel;
    public final int changedFlags;

    public FooterComposable(ImageEditorViewModel imageEditorViewModel, ImageEditorState imageEditorState,
                            int i) {
        this.viewModel = imageEditorViewModel;
        this.toolState = imageEditorState;
        // The constructor int is kept here, unlike some sibling wrappers that discard theirs,
        // because invoke derives its flags from it.
        this.changedFlags = i;
    }


    @Override
    public final Object invoke(Object
                                       composer,
                               Object intChanged) {

        ((Number) intChanged).intValue();
        EditorComposables.ModeSelector(this.viewModel, this.toolState,
                 (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
        return Unit.INSTANCE;
    }
}
