/*
 * Stores a pair of Double bounds and their difference into three float states and logs them under
 * "Slider_Timer_LOG".
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableFloatState;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderTimerUpdater implements Function2 {
    public final MutableFloatState first;
    public final MutableFloatState second;
    public final MutableFloatState delta;

    public SliderTimerUpdater(MutableFloatState first, MutableFloatState second, MutableFloatState delta) {
        this.first = first;
        this.second = second;
        this.delta = delta;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        double doubleValue = (Double) o;
        double doubleValue1 = (Double) o1;
        MutableFloatState delta = this.delta;
        // The difference, second minus first, is taken in double and then narrowed: (1.5, 4.0)
        // stores 2.5 and (4.0, 1.5) stores -2.5, since nothing orders the bounds.
        delta.setFloatValue((float) (doubleValue1 - doubleValue));
        MutableFloatState first = this.first;
        // Each bound is narrowed from double to float, so precision beyond float is lost in the
        // stored states.
        first.setFloatValue((float) doubleValue);
        MutableFloatState second = this.second;
        second.setFloatValue((float) doubleValue1);
        DebugLog.write("Slider_Timer_LOG", delta.getFloatValue() + ", " + first.getFloatValue() + ", " + second.getFloatValue());
        return Unit.INSTANCE;
    }
}
