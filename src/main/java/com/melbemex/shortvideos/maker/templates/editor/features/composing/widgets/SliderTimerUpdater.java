package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.p0_2;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the difference of two Double values in delta before storing each value, then logs all
 * three.
 */
public final class SliderTimerUpdater implements Function2 {
    public final p0_2 first;
    public final p0_2 second;
    public final p0_2 delta;

    public SliderTimerUpdater(p0_2 first, p0_2 second, p0_2 delta) {
        this.first = first;
        this.second = second;
        this.delta = delta;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        double doubleValue = (Double) o;
        double doubleValue1 = (Double) o1;
        p0_2 delta = this.delta;
        // Subtracts in double, then narrows to float. For example, 1.5 and 4.0 give 2.5, and a
        // second value below the first gives a negative delta.
        delta.k((float) (doubleValue1 - doubleValue));
        p0_2 first = this.first;
        first.k((float) doubleValue);
        p0_2 second = this.second;
        second.k((float) doubleValue1);
        DebugLog.write("Slider_Timer_LOG", delta.e() + ", " + first.e() + ", " + second.e());
        return Unit.INSTANCE;
    }
}
