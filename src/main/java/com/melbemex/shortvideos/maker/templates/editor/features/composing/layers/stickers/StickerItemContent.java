/*
 * Compose content lambda that draws one sticker item. It forwards everything captured at
 * construction to StickerEditorScreenKt.StickerItem: the sticker layer, the timing values, both
 * view models, the selection pair and the four callbacks. It also passes the composer it receives
 * and a computed flag word. The constructor only stores its arguments.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import editor.models.StickerLayer;

public final class StickerItemContent implements Function2 {
    public final StickerLayer sticker;
    public final L1_2 timeMillis;
    public final long startMillis;
    public final long durationMillis;
    public final UIStateControlsViewModel uiState;
    public final StickerViewModel viewModel;
    public final Pair selection;
    public final Function0 onTap;
    public final Function1 onChange;
    public final Function0 onDelete;
    public final Function0 onDragEnd;

    public StickerItemContent(StickerLayer sticker,
                              L1_2 timeMillis,
                              long startMillis,
                              long durationMillis,
                              UIStateControlsViewModel uiState,
                              StickerViewModel viewModel,
                              Pair selection,
                              Function0 onTap,
                              Function1 onChange,
                              Function0 onDelete,
                              Function0 onDragEnd,
                              int changed) {
        this.sticker = sticker;
        this.timeMillis = timeMillis;
        this.startMillis = startMillis;
        this.durationMillis = durationMillis;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.selection = selection;
        this.onTap = onTap;
        this.onChange = onChange;
        this.onDelete = onDelete;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is the composer handed on to StickerItem; the second must be a
        // Number, so a null or other type throws here before anything is drawn.
        m_2 composable = (m_2) p1;
        ((Number) p2).getClass();
        // The flag word comes from R0_2.a applied to a fixed constant, so it does not vary with
        // any flags the caller supplies.
        int updatedFlags = R0_2.a(100663297);
        // Argument order must match StickerItem's parameter list exactly, because neighbours share
        // types: startMillis and durationMillis are both long, and onTap, onDelete and onDragEnd
        // are all Function0, so a swap would still compile.
        StickerEditorScreenKt.StickerItem(this.sticker,
                this.timeMillis,
                this.startMillis,
                this.durationMillis,
                this.uiState,
                this.viewModel,
                this.selection,
                this.onTap,
                this.onChange,
                this.onDelete,
                this.onDragEnd,
                composable,
                updatedFlags);
        // The drawing is a side effect of the call above; Unit is returned only because Function2
        // needs an object result.
        return Unit.INSTANCE;
    }
}
