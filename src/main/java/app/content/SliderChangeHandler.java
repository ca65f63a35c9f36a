/*
 * Converts a slider float into an integer count and stores it. It then reports the count with the
 * current label and flag through a four-argument callback whose last argument is false.
 */
package app.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SliderChangeHandler implements Function1 {
    public final Function4 onChange;
    public final MutableIntState counter;
    public final MutableState valueState;
    public final MutableState flagState;

    public SliderChangeHandler(MutableIntState counter, MutableState valueState, MutableState flagState, Function4 onChange) {
        this.counter = counter;
        this.onChange = onChange;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    public final Object invoke(Object p0) {
        // Multiplying by 1000 and casting truncates toward zero. For example, 1.2345 becomes 1234
        // and -0.0009 becomes 0.
        int intValue = (int) (((Float) p0).floatValue() * 1000);
        MutableIntState intState = this.counter;
        intState.setIntValue(intValue);
        Function4 function4 = this.onChange;
        String value = (String) this.valueState.getValue();
        Integer intValue2 = intState.getIntValue();
        Boolean flag = (Boolean) this.flagState.getValue();
        // Unboxing makes a null flag fail here, before the callback is invoked.
        flag.booleanValue();
        function4.invoke(value, intValue2, flag, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
