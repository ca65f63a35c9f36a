/*
 * Reports the current value, start, center, end and scale with the title through the
 * eight-argument callback under the label "all". It writes no state.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class SelectAllAction implements Function0 {
    public final Function8 apply;
    public final MutableState valueState;
    public final MutableFloatState startState;
    public final MutableFloatState centerState;
    public final MutableFloatState endState;
    public final MutableFloatState scaleState;
    public final MutableState titleState;

    public SelectAllAction(Function8 apply, MutableState valueState, MutableFloatState startState, MutableFloatState centerState, MutableFloatState endState, MutableFloatState scaleState, MutableState titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.scaleState = scaleState;
        this.titleState = titleState;
    }

    public final Object invoke() {
        // The alpha, padding, width, remove and reset handlers pass false as the last argument;
        // this call passes true.
        this.apply.invoke(this.valueState.getValue(), this.startState.getFloatValue(), this.centerState.getFloatValue(), this.endState.getFloatValue(), this.scaleState.getFloatValue(), (String) this.titleState.getValue(), "all", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
