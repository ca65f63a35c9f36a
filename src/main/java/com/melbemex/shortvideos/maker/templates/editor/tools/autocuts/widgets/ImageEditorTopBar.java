/*
 * Stores a padding value, one text layer, its start, end and current times in milliseconds and a
 * layer index. When invoked with a Composer, it calls OverlayPreviewKt.renderTextLayer again with
 * those values.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.TextLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageEditorTopBar implements Function2 {
    public final float padding;
    public final TextLayer textLayer;
    public final long startTimeMs;
    public final long endTimeMs;
    public final long currentTimeMs;
    public final int layerIndex;

    public ImageEditorTopBar(float padding, TextLayer textLayer, long startTimeMs, long endTimeMs, long currentTimeMs, int layerIndex, int i) {
        this.padding = padding;
        this.textLayer = textLayer;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.currentTimeMs = currentTimeMs;
        this.layerIndex = layerIndex;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails at once if the caller passes anything other than a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change mask is derived from the constant 1 each time, not from the Integer argument,
        // so every repeat passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OverlayPreviewKt.renderTextLayer(this.padding, this.textLayer, this.startTimeMs, this.endTimeMs, this.currentTimeMs, this.layerIndex, composer, flags);
        return Unit.INSTANCE;
    }
}
