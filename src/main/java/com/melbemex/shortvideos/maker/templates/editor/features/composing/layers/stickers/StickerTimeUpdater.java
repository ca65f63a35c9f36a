/*
 * Converts a time in nanoseconds into a position within a looping duration and stores it in
 * timeState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerTimeUpdater implements Function1
{
    public final MutableLongState timeState;
    public final long startNanos;
    public final long durationMillis;
    
    public StickerTimeUpdater(final MutableLongState timeState, final long startNanos, final long durationMillis) {
        this.timeState = timeState;
        this.startNanos = startNanos;
        this.durationMillis = durationMillis;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // elapsed frame time in milliseconds, wrapped to the duration
        final long elapsed = ((Long)o - this.startNanos) / 1000000L % this.durationMillis;
        // With startNanos 0, a time of 2500000000 and durationMillis 1000, the value is 2500 %
        // 1000 = 500. A time earlier than startNanos gives a negative value, and durationMillis 0
        // throws ArithmeticException.
        this.timeState.setLongValue(elapsed);
        return Unit.INSTANCE;
    }
}
