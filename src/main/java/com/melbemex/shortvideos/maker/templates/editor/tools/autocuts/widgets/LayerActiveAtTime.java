package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import editor.models.TextLayer;

import kotlin.jvm.functions.Function0;

public final class LayerActiveAtTime implements Function0 {
    public final TextLayer $textLayer;
    public final long $defaultEndMs;
    public final long $currentMs;

    public LayerActiveAtTime(TextLayer textLayer, long j, long j2) {
        this.$textLayer = textLayer;
        this.$defaultEndMs = j;
        this.$currentMs = j2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float f = this.$textLayer.getStartTime();
        // Seconds become whole milliseconds with the fraction dropped: 1.5 gives 1500 and 1.2345
        // gives 1234. A missing start counts as 0.
        long jFloatValue = f != null ? (long) (f.floatValue() * 1000) : 0L;
        Float f2 = this.$textLayer.getEndTime();
        // A missing end falls back to defaultEndMs.
        long jFloatValue2 = f2 != null ? (long) (f2.floatValue() * 1000) : this.$defaultEndMs;
        long j = this.$currentMs;
        // Both ends are inclusive. A start after the end never matches.
        return Boolean.valueOf(jFloatValue <= j && j <= jFloatValue2);
    }
}
