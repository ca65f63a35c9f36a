/*
 * Commit action for a slider: passes the captured int parameter, the current value of the shared
 * state and a true flag to the three-argument onChange.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SliderChangeLambda implements Function0 {
    public final MutableState $currentValue;
    public final Function3 $onChange;
    public final int $param;

    /**
     * The parameter is fixed per instance, while the value is read from the state on each call.
     */
    public SliderChangeLambda(Function3 onChange, int param, MutableState currentValue) {
        this.$onChange = onChange;
        this.$param = param;
        this.$currentValue = currentValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function3 onChange = this.$onChange;
        Integer param = Integer.valueOf(this.$param);
        // Reading the state at invoke time sends the latest value, not the value present when the
        // lambda was built.
        onChange.invoke(param, this.$currentValue.getValue(), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
