/*
 * Handles a sticker pick. When a sticker is given, it is added through StickerViewModel at the
 * scale read from scaleState. In every case, UIStateControlsViewModel.onStickerPicked is called
 * afterwards.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.models.StickerCategory;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerSelectionHandler implements Function1 {
    public final State scaleState;
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateViewModel;

    public StickerSelectionHandler(StickerViewModel stickerViewModel, UIStateControlsViewModel uiStateViewModel, MutableState scaleState) {
        this.stickerViewModel = stickerViewModel;
        this.uiStateViewModel = uiStateViewModel;
        this.scaleState = scaleState;
    }

    @Override
    public final Object invoke(Object p0) {
        StickerCategory.Sticker sticker = (StickerCategory.Sticker) p0;
        // A null means nothing was chosen. No sticker is added, but onStickerPicked still runs.
        if (sticker != null) {
            // The scale is read at pick time through ComposingScreenKt.getScale, so a change made
            // to scaleState after construction is used.
            double scale = ComposingScreenKt.getScale(this.scaleState);
            this.stickerViewModel.addSticker(sticker, scale);
        }
        this.uiStateViewModel.onStickerPicked();
        return Unit.INSTANCE;
    }
}
