/*
 * Handles an alpha slider change. The new value is clamped, written into the alpha state, and then
 * reported with the other current values through one eight-argument callback. The caller supplies
 * all the states, so the callback sees whatever start, center, end and title values they hold at
 * the moment of the change.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.ranges.RangesKt;

public final class AlphaChangeHandler implements Function1 {
    public final Function8 apply;
    public final MutableState valueState;
    public final MutableFloatState alphaState;
    public final MutableFloatState startState;
    public final MutableFloatState centerState;
    public final MutableFloatState endState;
    public final MutableState titleState;

    public AlphaChangeHandler(Function8 apply, MutableState valueState, MutableFloatState alphaState, MutableFloatState startState, MutableFloatState centerState, MutableFloatState endState, MutableState titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.alphaState = alphaState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.titleState = titleState;
    }

    public final Object invoke(Object p0) {
        // The slider value goes to coerceIn with bounds 0 and 1.
        float clamped = RangesKt.coerceIn(((Float) p0).floatValue(), 0.0f, 1.0f);
        // The clamped value is written before it is read back, so the callback gets the stored,
        // in-range alpha. For example, 1.4 is stored and reported as 1.0, and -0.2 as 0.0.
        MutableFloatState floatState = this.alphaState;
        floatState.setFloatValue(clamped);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float start = this.startState.getFloatValue();
        Float center = this.centerState.getFloatValue();
        Float end = this.endState.getFloatValue();
        Float alpha = floatState.getFloatValue();
        // Arguments go in this order: value, start, center, end, alpha, title, then the fixed
        // label "alpha" and false.
        function8.invoke(value, start, center, end, alpha, (String) this.titleState.getValue(), "alpha", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
