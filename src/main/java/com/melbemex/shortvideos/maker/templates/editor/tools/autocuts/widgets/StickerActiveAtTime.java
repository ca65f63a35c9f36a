/*
 * Decides whether a sticker layer is visible at the given time. It turns the layer's start and end
 * seconds into milliseconds and tests the current time against that closed range.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import editor.models.StickerLayer;

import kotlin.jvm.functions.Function0;

public final class StickerActiveAtTime implements Function0 {
    public final StickerLayer $stickerLayer;
    public final long $defaultEndMs;
    public final long $currentMs;

    public StickerActiveAtTime(StickerLayer stickerLayer, long defaultEndMs, long currentMs) {
        this.$stickerLayer = stickerLayer;
        this.$defaultEndMs = defaultEndMs;
        this.$currentMs = currentMs;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float startTime = this.$stickerLayer.getStartTime();
        long startMs = startTime != null ? (long) (startTime.floatValue() * 1000) : 0L;
        Float endTime = this.$stickerLayer.getEndTime();
        // A missing end uses the default, and a missing start uses 0. The cast drops fractions, so
        // an end of 2.0 seconds becomes 2000, and a current time of 2000 still counts as inside.
        long endMs = endTime != null ? (long) (endTime.floatValue() * 1000) : this.$defaultEndMs;
        long currentMs = this.$currentMs;
        return Boolean.valueOf(startMs <= currentMs && currentMs <= endMs);
    }
}
