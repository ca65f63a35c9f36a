/*
 * Commit action for a color: passes the color state's current value and a true flag to the
 * two-argument onChange.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueStateLambda implements Function0 {
    public final MutableState $colorState;
    public final Function2 $onChange;

    public ValueStateLambda(MutableState colorState, Function2 onChange) {
        this.$onChange = onChange;
        this.$colorState = colorState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 onChange = this.$onChange;
        // Read when invoke runs, so the latest color is sent rather than the color present at
        // construction.
        Object value = this.$colorState.getValue();
        onChange.invoke(value, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
