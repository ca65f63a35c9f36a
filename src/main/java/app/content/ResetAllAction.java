/*
 * Sets the title state to this action's fixed title. It then reports the current value, start,
 * center, end and scale with that title through the eight-argument callback, under the label
 * "type" with false.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class ResetAllAction implements Function0 {
    public final String title;
    public final MutableState valueState;
    public final MutableState titleState;
    public final MutableFloatState startState;
    public final MutableFloatState centerState;
    public final MutableFloatState endState;
    public final MutableFloatState scaleState;
    public final Function8 apply;

    public ResetAllAction(String title, Function8 apply, MutableState valueState, MutableState titleState, MutableFloatState startState, MutableFloatState centerState, MutableFloatState endState, MutableFloatState scaleState) {
        this.title = title;
        this.apply = apply;
        this.valueState = valueState;
        this.titleState = titleState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.scaleState = scaleState;
    }

    public final Object invoke() {
        // The title is written before it is read back, so the callback always receives this
        // action's title rather than the one held before the click.
        this.titleState.setValue(this.title);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float start = this.startState.getFloatValue();
        Float center = this.centerState.getFloatValue();
        Float end = this.endState.getFloatValue();
        Float scale = this.scaleState.getFloatValue();
        // Only the title state changes here. The four floats are passed as currently held, so two
        // calls in a row report the same values.
        function8.invoke(value, start, center, end, scale, (String) this.titleState.getValue(), "type", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
