package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.ranges.f_2;

public final class PaddingChangeHandler implements Function1 {
    public final Function8 apply;
    public final s0_2 valueState;
    public final p0_2 paddingState;
    public final p0_2 startState;
    public final p0_2 centerState;
    public final p0_2 endState;
    public final s0_2 titleState;

    public PaddingChangeHandler(Function8 apply, s0_2 valueState, p0_2 paddingState, p0_2 startState, p0_2 centerState, p0_2 endState, s0_2 titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.paddingState = paddingState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.titleState = titleState;
    }

    public final Object invoke(Object p0) {
        // The slider value goes to f_2.d with bounds 0 and 20.
        float clamped = f_2.d(((Float) p0).floatValue(), 0.0f, 20.0f);
        p0_2 floatState = this.paddingState;
        // Stored first, then read back, so apply receives the stored value.
        floatState.k(clamped);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float start = this.startState.e();
        Float padding = floatState.e();
        Float center = this.centerState.e();
        Float end = this.endState.e();
        // Padding fills the second float slot, between start and center; tag "padding", flag
        // FALSE.
        function8.invoke(value, start, padding, center, end, (String) this.titleState.getValue(), "padding", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
