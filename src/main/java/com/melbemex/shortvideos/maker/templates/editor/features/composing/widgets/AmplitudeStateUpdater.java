package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.p0_2;

import app.util.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback: the first Float goes to amplitude, the second to leftLevel and the
 * third to rightLevel. This order differs from the constructor's order.
 */
public final class AmplitudeStateUpdater implements Function3 {
    public final p0_2 leftLevel;
    public final p0_2 rightLevel;
    public final p0_2 amplitude;

    public AmplitudeStateUpdater(p0_2 leftLevel, p0_2 rightLevel, p0_2 amplitude) {
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
        this.amplitude = amplitude;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Each argument must be a non-null Float, or unboxing throws.
        float floatValue = (Float) o;
        float floatValue1 = (Float) o1;
        float floatValue2 = (Float) o2;
        amplitude.k(floatValue);
        p0_2 leftLevel = this.leftLevel;
        leftLevel.k(floatValue1);
        p0_2 rightLevel = this.rightLevel;
        rightLevel.k(floatValue2);
        // The log reads both levels back through e() only after the k calls.
        DebugLog.write("Timer_LOG", "Amplituda " + floatValue + ", " + leftLevel.e() + ", " + rightLevel.e());
        return Unit.INSTANCE;
    }
}
