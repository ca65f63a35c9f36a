/*
 * Clears the current color. It sets the int holder to -1 and the color state to null, then calls
 * the update function with "remove@2", three zeros, "color" and false.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

public final class RemoveColorAction implements Function0 {
    public final MutableIntState colorHolder;
    public final MutableState colorState;
    public final Function6 updateFn;

    public RemoveColorAction(MutableIntState colorHolder, MutableState colorState, Function6 updateFn) {
        this.colorHolder = colorHolder;
        this.colorState = colorState;
        this.updateFn = updateFn;
    }

    @Override
    public final Object invoke() {
        // Both states are cleared before updateFn runs, so any read of them inside that call sees
        // the cleared values.
        this.colorHolder.setIntValue(-1);
        this.colorState.setValue(null);
        // One boxed zero is passed as the second, third and fourth arguments.
        Float zero = 0.0f;
        String label = "color";
        Boolean flag = Boolean.FALSE;
        String mode = "remove@2";
        this.updateFn.invoke(mode, zero, zero, zero, label, flag);
        return Unit.INSTANCE;
    }
}
