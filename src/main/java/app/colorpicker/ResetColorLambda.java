package app.colorpicker;

import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetColorLambda implements Function0 {
    public final s0_2 $colorState;
    public final Function2 $onChange;
    public final q0_2 $selectedIndex;

    public ResetColorLambda(q0_2 selectedIndex, s0_2 colorState, Function2 onChange) {
        this.$selectedIndex = selectedIndex;
        this.$colorState = colorState;
        this.$onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selected index is set to -1 before the color changes, and the listener then gets the
        // fixed value with FALSE.
        this.$selectedIndex.a(-1);
        this.$colorState.setValue("#00ffffff");
        this.$onChange.invoke(this.$colorState.getValue(), Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
