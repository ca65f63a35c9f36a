/*
 * Callback that writes each Boolean it receives into the captured MutableState and returns Unit; a
 * non-Boolean argument throws ClassCastException, and null throws NullPointerException at the
 * unboxing.
 */
package audio.items.foryou;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueSetter implements Function1 {
    public final MutableState state;

    public StateValueSetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean value = (Boolean) object;
        value.booleanValue();
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
