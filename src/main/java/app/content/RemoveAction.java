/*
 * Clears the current selection and reports a removal through the eight-argument callback. The
 * callback gets the current start, center, end and scale and the title, under the label "color",
 * with false last.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class RemoveAction implements Function0 {
    public final MutableFloatState startState;
    public final MutableFloatState centerState;
    public final MutableFloatState endState;
    public final MutableFloatState scaleState;
    public final MutableIntState counter;
    public final MutableState selectedState;
    public final MutableState titleState;
    public final Function8 apply;

    public RemoveAction(MutableFloatState startState, MutableFloatState centerState, MutableFloatState endState, MutableFloatState scaleState, MutableIntState counter, MutableState selectedState, MutableState titleState, Function8 apply) {
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.scaleState = scaleState;
        this.counter = counter;
        this.selectedState = selectedState;
        this.titleState = titleState;
        this.apply = apply;
    }

    public final Object invoke() {
        // The counter (set to -1) and the selection are cleared before the callback runs. The
        // callback reads neither of them, and passes the literal "remove@2" where other handlers
        // pass valueState.
        this.counter.setIntValue(-1);
        this.selectedState.setValue(null);
        Function8 function8 = this.apply;
        Float start = this.startState.getFloatValue();
        Float center = this.centerState.getFloatValue();
        Float end = this.endState.getFloatValue();
        Float scale = this.scaleState.getFloatValue();
        function8.invoke("remove@2", start, center, end, scale, (String) this.titleState.getValue(), "color", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
