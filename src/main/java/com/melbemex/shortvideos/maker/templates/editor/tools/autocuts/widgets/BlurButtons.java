/*
 * Stores one sticker layer with its start, end and current times and a selection pair. When
 * invoked with a Composer, it calls OverlayPreviewKt.renderStickerLayer again with exactly those
 * values.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.StickerLayer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlurButtons implements Function2 {
    public final StickerLayer stickerLayer;
    public final long startTimeMs;
    public final long endTimeMs;
    public final long currentTimeMs;
    public final Pair selection;

    public BlurButtons(StickerLayer stickerLayer, long startTimeMs, long endTimeMs, long currentTimeMs, Pair selection, int i) {
        this.stickerLayer = stickerLayer;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.currentTimeMs = currentTimeMs;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 1 through updateChangedFlags on every call, so it
        // depends neither on the Integer argument nor on any captured state.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OverlayPreviewKt.renderStickerLayer(this.stickerLayer, this.startTimeMs, this.endTimeMs, this.currentTimeMs, this.selection, composer, flags);
        return Unit.INSTANCE;
    }
}
