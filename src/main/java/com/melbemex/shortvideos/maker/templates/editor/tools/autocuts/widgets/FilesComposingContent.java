/*
 * Draws the ExportProgress composable for a media transformer, passing the view model and the
 * files view model's media URIs. invoke keeps the usual Compose skip rule, so it draws unless the
 * changed bits report no change and the composer allows skipping.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.Composer;
import androidx.media3.transformer.Transformer;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ExportProgressKt;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilesComposingContent implements Function2 {
    public final PelroLioSelectionViewModel $filesViewModel;
    public final Transformer $transformer;
    public final UIStateControlsViewModel $viewModel;

    public FilesComposingContent(Transformer transformer, UIStateControlsViewModel viewModel, PelroLioSelectionViewModel filesViewModel) {
        this.$transformer = transformer;
        this.$viewModel = viewModel;
        this.$filesViewModel = filesViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The body is skipped only when (changed & 3) == 2 and the composer is skipping; for
        // example, changed = 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // getMediaUris is called inside the drawing branch, so the list is read again on every
            // pass that draws.
            ExportProgressKt.ExportProgress(this.$transformer, this.$viewModel, this.$filesViewModel.getMediaUris(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
