/*
 * Turns a one-argument callback into a no-argument one by reading the state when invoked and
 * passing its value, so the callback always gets the value current at call time, not at
 * construction.
 */
package app.curve;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallback implements Function0 {

    public final Function1 callback;

    public final MutableState state;

    public StateValueCallback(MutableState state, Function1 callback) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object value = this.state.getValue();
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
