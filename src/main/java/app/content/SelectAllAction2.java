/*
 * Five-argument form of the select-all action. It reports the current value, the start float and
 * the second value under the label "all" with true, and changes no state.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class SelectAllAction2 implements Function0 {
    public final Function5 apply;
    public final MutableState valueState;
    public final MutableFloatState startState;
    public final MutableState endState;

    public SelectAllAction2(MutableFloatState startState, MutableState valueState, MutableState endState, Function5 apply) {
        this.apply = apply;
        this.valueState = valueState;
        this.startState = startState;
        this.endState = endState;
    }

    public final Object invoke() {
        // endState is cast to Float, so it must hold a Float or null; anything else throws
        // ClassCastException.
        this.apply.invoke(this.valueState.getValue(), this.startState.getFloatValue(), (Float) this.endState.getValue(), "all", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
