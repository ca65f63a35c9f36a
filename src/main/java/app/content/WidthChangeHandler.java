package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.ranges.f_2;

public final class WidthChangeHandler implements Function1 {
    public final Function8 apply;
    public final s0_2 valueState;
    public final p0_2 startState;
    public final p0_2 centerState;
    public final p0_2 endState;
    public final p0_2 widthState;
    public final s0_2 titleState;

    public WidthChangeHandler(Function8 apply, s0_2 valueState, p0_2 startState, p0_2 centerState, p0_2 endState, p0_2 widthState, s0_2 titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.widthState = widthState;
        this.titleState = titleState;
    }

    public final Object invoke(Object p0) {
        // The slider value goes to f_2.d with bounds 1 and 12.
        float clamped = f_2.d(((Float) p0).floatValue(), 1.0f, 12.0f);
        p0_2 floatState = this.startState;
        // Written before the reads below, so apply sees the new value.
        floatState.k(clamped);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float center = this.centerState.e();
        Float end = this.endState.e();
        Float start = floatState.e();
        Float width = this.widthState.e();
        // Tag "width" and flag FALSE; the title comes from titleState at call time.
        function8.invoke(value, center, end, start, width, (String) this.titleState.getValue(), "width", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
