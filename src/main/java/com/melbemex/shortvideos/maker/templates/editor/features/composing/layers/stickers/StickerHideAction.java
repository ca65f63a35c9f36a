/*
 * Closes the sticker UI in three steps. It clears the sticker view model's bitmaps, sets the
 * isStickersUIVisible state to false, then calls onClose with true.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerHideAction implements Function0
{
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final Function1 onClose;
    
    public StickerHideAction(final StickerViewModel stickerViewModel, final UIStateControlsViewModel uiStateControlsViewModel, final Function1 onClose) {
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.onClose = onClose;
    }
    
    @Override
    public final Object invoke() {
        // Bitmaps are cleared before visibility changes and before onClose runs, so whatever
        // onClose does happens after the view model has been cleared.
        this.stickerViewModel.clearBitmaps();
        ((MutableState)this.uiStateControlsViewModel.isStickersUIVisible()).setValue(false);
        this.onClose.invoke((Object)true);
        return Unit.INSTANCE;
    }
}
