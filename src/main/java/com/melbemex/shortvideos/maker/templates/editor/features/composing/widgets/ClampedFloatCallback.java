/*
 * Wraps a float callback so each value is clamped into 0..max before it is forwarded; with max
 * 1.0, an input of 1.4 becomes 1.0 and -0.2 becomes 0.0.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ClampedFloatCallback implements Function1 {
    public final Function1 onValue;
    public final float max;

    public ClampedFloatCallback(float maxValue, Function1 callback) {
        this.onValue = callback;
        this.max = maxValue;
    }

    @Override
    public final Object invoke(Object p1) {
        Float value = (Float) p1;
        float f = value.floatValue();
        // coerceIn throws IllegalArgumentException when max is negative, since the range would be
        // empty; a null or non-Float argument fails earlier at the cast.
        Float clampedValue = Float.valueOf(RangesKt.coerceIn(f, 0.0f, this.max));
        this.onValue.invoke(clampedValue);
        return Unit.INSTANCE;
    }
}
