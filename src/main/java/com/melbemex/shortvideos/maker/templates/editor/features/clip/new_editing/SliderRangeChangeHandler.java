/*
 * Takes a from-user flag and two Double slider ends and rounds the ends. It stores them as a pair
 * in rangeState, logs them, and forwards a Pair built from initialRange to onRangeChange.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import app.util.DebugLog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderRangeChangeHandler implements Function3 {
    public final MutableState rangeState;
    public final Function2 onRangeChange;
    public final Pair initialRange;

    public SliderRangeChangeHandler(
            MutableState rangeState,
            Function2 onRangeChange,
            Pair initialRange
    ) {
        this.rangeState = rangeState;
        this.onRangeChange = onRangeChange;
        this.initialRange = initialRange;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object flagArg, Object leftArg, Object rightArg) {
        boolean fromUser = ((Boolean) flagArg).booleanValue();
        // Round both slider ends to two decimals
        float left = Math.round(((Double) leftArg).floatValue() * 100.0f) / 100.0f;
        // The arguments must be Double. For example, 0.126 becomes 12.6, Math.round gives 13 and
        // the result is 0.13, while 2.344 becomes 2.34.
        float right = Math.round(((Double) rightArg).floatValue() * 100.0f) / 100.0f;
        Pair pair = new Pair(Float.valueOf(left), Float.valueOf(right));
        // rangeState gets the rounded pair before the log line and before the callback, so
        // onRangeChange runs with the state already updated.
        rangeState.setValue(pair);
        DebugLog.write("START_TIME_LOG", "inSliderComp: left:" + left + ", right:" + right);
        // copy with both values replaced gives a new Pair and leaves initialRange as it was.
        Pair updatedRange = initialRange.copy(Float.valueOf(left), Float.valueOf(right));
        // fromUser is passed on unchanged as the second argument.
        onRangeChange.invoke(updatedRange, Boolean.valueOf(fromUser));
        return Unit.INSTANCE;
    }
}
