/*
 * Handles a picked sticker. A non-null StickerCategory.Sticker is added to the sticker view model
 * with the opacity currently held in opacityState, and the UI-state view model is then told a
 * sticker was picked.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.models.StickerCategory;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerOpacityHandler implements Function1
{
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    /**
     * Stored as read-only State although the constructor takes a MutableState. Only getValue is
     * used, and the value must be a Number.
     */
    public final State opacityState;
    
    public StickerOpacityHandler(final StickerViewModel stickerViewModel, final UIStateControlsViewModel uiStateControlsViewModel, final MutableState opacityState) {
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.opacityState = opacityState;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final StickerCategory.Sticker sticker = (StickerCategory.Sticker)o;
        if (sticker != null) {
            this.stickerViewModel.addSticker(sticker, ((Number)this.opacityState.getValue()).doubleValue());
        }
        // This runs even when the argument is null, so onStickerPicked fires without any sticker
        // being added.
        this.uiStateControlsViewModel.onStickerPicked();
        return Unit.INSTANCE;
    }
}
