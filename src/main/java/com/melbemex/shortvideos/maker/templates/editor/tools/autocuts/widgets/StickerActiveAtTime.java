package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import editor.models.StickerLayer;

import kotlin.jvm.functions.Function0;

public final class StickerActiveAtTime implements Function0 {
    public final StickerLayer $stickerLayer;
    public final long $defaultEndMs;
    public final long $currentMs;

    public StickerActiveAtTime(StickerLayer stickerLayer, long j, long j2) {
        this.$stickerLayer = stickerLayer;
        this.$defaultEndMs = j;
        this.$currentMs = j2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float f = this.$stickerLayer.getStartTime();
        // Seconds become whole milliseconds with the fraction dropped: 2.5 gives 2500. A missing
        // start counts as 0.
        long jFloatValue = f != null ? (long) (f.floatValue() * 1000) : 0L;
        Float f2 = this.$stickerLayer.getEndTime();
        // A missing end falls back to defaultEndMs.
        long jFloatValue2 = f2 != null ? (long) (f2.floatValue() * 1000) : this.$defaultEndMs;
        long j = this.$currentMs;
        // Both ends are inclusive. A start after the end is never active.
        return Boolean.valueOf(jFloatValue <= j && j <= jFloatValue2);
    }
}
