/*
 * When the Boolean state is true, it is set to false and nothing else happens. Otherwise onFalse
 * runs. So the first invoke after the state turns true only clears it.
 */
package app.effects2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleResetTask implements Function0 {

    public final Function0 onFalse;
    public final MutableState state;

    public ToggleResetTask(final MutableState state, final Function0 onFalse) {
        this.onFalse = onFalse;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // A null state value throws NullPointerException on unboxing.
        if ((Boolean) state.getValue()) {
            state.setValue(false);
        } else {
            onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
