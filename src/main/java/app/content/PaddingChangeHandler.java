/*
 * Handles a padding slider change. The value is clamped, stored in the padding state and reported
 * through an eight-argument callback under the label "padding". The other numbers come from the
 * caller's states as they are at the moment of the change.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.ranges.RangesKt;

public final class PaddingChangeHandler implements Function1 {
    public final Function8 apply;
    public final MutableState valueState;
    public final MutableFloatState paddingState;
    public final MutableFloatState startState;
    public final MutableFloatState centerState;
    public final MutableFloatState endState;
    public final MutableState titleState;

    public PaddingChangeHandler(Function8 apply, MutableState valueState, MutableFloatState paddingState, MutableFloatState startState, MutableFloatState centerState, MutableFloatState endState, MutableState titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.paddingState = paddingState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.titleState = titleState;
    }

    public final Object invoke(Object p0) {
        // The slider value goes to coerceIn with bounds 0 and 20.
        float clamped = RangesKt.coerceIn(((Float) p0).floatValue(), 0.0f, 20.0f);
        // Storing the value before reading it back means the reported padding is the clamped one.
        // For example, 25 is reported as 20 and -3 as 0.
        MutableFloatState floatState = this.paddingState;
        floatState.setFloatValue(clamped);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float start = this.startState.getFloatValue();
        Float padding = floatState.getFloatValue();
        Float center = this.centerState.getFloatValue();
        Float end = this.endState.getFloatValue();
        // Arguments go in this order: value, start, padding, center, end. Padding is second among
        // the floats, while the alpha handler passes its value last among them.
        function8.invoke(value, start, padding, center, end, (String) this.titleState.getValue(), "padding", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
