/*
 * Copies three Float arguments into shared Compose float states, taken in the order amplitude,
 * left, right (unlike the constructor's left, right, amplitude), then logs them under "Timer_LOG".
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.MutableFloatState;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AmplitudeStateUpdater implements Function3 {
    public final MutableFloatState leftLevel;
    public final MutableFloatState rightLevel;
    public final MutableFloatState amplitude;

    public AmplitudeStateUpdater(MutableFloatState leftLevel, MutableFloatState rightLevel, MutableFloatState amplitude) {
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
        this.amplitude = amplitude;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Each argument is unboxed from Float, so a null throws NullPointerException and another
        // type throws ClassCastException before any state is written.
        float floatValue = (Float) o;
        float floatValue1 = (Float) o1;
        float floatValue2 = (Float) o2;
        amplitude.setFloatValue(floatValue);
        MutableFloatState leftLevel = this.leftLevel;
        leftLevel.setFloatValue(floatValue1);
        MutableFloatState rightLevel = this.rightLevel;
        rightLevel.setFloatValue(floatValue2);
        // Left and right are read back from their states after the writes, so the log shows the
        // stored values.
        DebugLog.write("Timer_LOG", "Amplituda " + floatValue + ", " + leftLevel.getFloatValue() + ", " + rightLevel.getFloatValue());
        return Unit.INSTANCE;
    }
}
