package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClampedFloatCallback implements Function1 {
    public final Function1 $onChange;
    public final float $sliderMaxValue;

    public ClampedFloatCallback(float sliderMaxValue, Function1 onChange) {
        this.$onChange = onChange;
        this.$sliderMaxValue = sliderMaxValue;
    }

    @Override
    public final Object invoke(Object p1) {
        // The callback gets the value of RangesKt.coerceIn with bounds 0 and sliderMaxValue,
        // never the raw input.
        Float clamped = kotlin.ranges.RangesKt.coerceIn(((Float) p1).floatValue(), 0.0f, this.$sliderMaxValue);
        this.$onChange.invoke(clamped);
        return Unit.INSTANCE;
    }
}
