/*
 * Tells whether a text layer is shown at a given moment. Its start and end times, in seconds,
 * become milliseconds, and the current time must fall between them with both ends included.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import editor.models.TextLayer;

import kotlin.jvm.functions.Function0;

public final class LayerActiveAtTime implements Function0 {
    public final TextLayer $textLayer;
    public final long $defaultEndMs;
    public final long $currentMs;

    public LayerActiveAtTime(TextLayer textLayer, long defaultEndMs, long currentMs) {
        this.$textLayer = textLayer;
        this.$defaultEndMs = defaultEndMs;
        this.$currentMs = currentMs;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float startTime = this.$textLayer.getStartTime();
        long startMs = startTime != null ? (long) (startTime.floatValue() * 1000) : 0L;
        Float endTime = this.$textLayer.getEndTime();
        // A null end falls back to the supplied default, and a null start falls back to 0. For
        // example, start 1.5 gives 1500, and with default 4000 a current time of 4000 yields true.
        long endMs = endTime != null ? (long) (endTime.floatValue() * 1000) : this.$defaultEndMs;
        long currentMs = this.$currentMs;
        return Boolean.valueOf(startMs <= currentMs && currentMs <= endMs);
    }
}
