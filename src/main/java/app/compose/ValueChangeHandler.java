/*
 * Function1 that routes an incoming value into Compose state by kind: kind 0 reads a Function1 out
 * of a MutableState and calls it with the Float, and any other kind writes the Boolean into a
 * ToggleController's checkedState.
 */
package app.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import controls.ToggleController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final int kind;
    public final Object state;

    public ValueChangeHandler(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object parent) {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    State mutableState = (MutableState) state;
                    Float value = (Float) parent;
                    // Throws NullPointerException for a null value before the function is looked
                    // up.
                    value.getClass();
                    ((Function1) mutableState.getValue()).invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ToggleController holder = (ToggleController) state;
                    Boolean flag = (Boolean) parent;
                    flag.booleanValue();
                    ((MutableState) holder.checkedState).setValue(flag);
                    return Unit.INSTANCE;
                }
        }
    }
}
