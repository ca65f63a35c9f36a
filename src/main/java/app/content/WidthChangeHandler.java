/*
 * Handles a width slider change. The value is clamped to the range 1 to 12, stored in startState,
 * and reported through the eight-argument callback under the label "width".
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.ranges.RangesKt;

public final class WidthChangeHandler implements Function1 {
    public final Function8 apply;
    public final MutableState valueState;
    public final MutableFloatState startState;
    public final MutableFloatState centerState;
    public final MutableFloatState endState;
    public final MutableFloatState widthState;
    public final MutableState titleState;

    public WidthChangeHandler(Function8 apply, MutableState valueState, MutableFloatState startState, MutableFloatState centerState, MutableFloatState endState, MutableFloatState widthState, MutableState titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.widthState = widthState;
        this.titleState = titleState;
    }

    public final Object invoke(Object p0) {
        // The slider value goes to coerceIn with bounds 1 and 12.
        float clamped = RangesKt.coerceIn(((Float) p0).floatValue(), 1.0f, 12.0f);
        // The clamped value is written to startState. For example, an input of 0.5 is stored as
        // 1.0 and 15 as 12.0.
        MutableFloatState floatState = this.startState;
        floatState.setFloatValue(clamped);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float center = this.centerState.getFloatValue();
        Float end = this.endState.getFloatValue();
        Float start = floatState.getFloatValue();
        Float width = this.widthState.getFloatValue();
        // Arguments go in this order: value, center, end, the value just stored in startState,
        // widthState, then the title.
        function8.invoke(value, center, end, start, width, (String) this.titleState.getValue(), "width", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
