/*
 * Captures the two view models and two callbacks needed by StickersUIKt.StickerList, plus a
 * changed value, and calls StickerList with them and the given Composer when invoked.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerPanelLambda implements Function2
{
    public final StickerViewModel stickerViewModel;
    public final UIStateControlsViewModel uiStateControlsViewModel;
    public final Function1 onStickerClick;
    public final Function1 onDismiss;
    /**
     * Unlike the sibling panel classes, this one keeps its changed value and feeds it into the
     * call.
     */
    public final int changed;
    
    public StickerPanelLambda(final StickerViewModel stickerViewModel, final UIStateControlsViewModel uiStateControlsViewModel, final Function1 onStickerClick, final Function1 onDismiss, final int changed) {
        this.stickerViewModel = stickerViewModel;
        this.uiStateControlsViewModel = uiStateControlsViewModel;
        this.onStickerClick = onStickerClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The value handed to R0_2.a is changed with its lowest bit set. For changed 6 the input
        // is 7, and for 7 it stays 7.
        StickersUIKt.StickerList(this.stickerViewModel, this.uiStateControlsViewModel, this.onStickerClick, this.onDismiss, (Composer)o, R0_2.a(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
