/*
 * Stores a second slider's raw value without clamping. It then reports that value, the current
 * value and the start float through a five-argument callback under the label "secondSlider", with
 * false last.
 */
package app.content;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SecondarySliderHandler implements Function1 {
    public final Function5 apply;
    public final MutableState valueState;
    public final MutableState secondState;
    public final MutableFloatState startState;

    public SecondarySliderHandler(MutableFloatState startState, MutableState valueState, MutableState secondState, Function5 apply) {
        this.apply = apply;
        this.valueState = valueState;
        this.secondState = secondState;
        this.startState = startState;
    }

    public final Object invoke(Object p0) {
        Float f = (Float) p0;
        // Unboxing here makes a null input fail with NullPointerException before any state is
        // written.
        f.floatValue();
        MutableState mutableState = this.secondState;
        mutableState.setValue(f);
        Function5 function5 = this.apply;
        Object value = this.valueState.getValue();
        Float start = this.startState.getFloatValue();
        // The second value is read back from its state, so the callback gets exactly the Float
        // just stored.
        function5.invoke(value, start, (Float) mutableState.getValue(), "secondSlider", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
