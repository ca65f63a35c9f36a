package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class ResetAllAction implements Function0 {
    public final String title;
    public final s0_2 valueState;
    public final s0_2 titleState;
    public final p0_2 startState;
    public final p0_2 centerState;
    public final p0_2 endState;
    public final p0_2 scaleState;
    public final Function8 apply;

    public ResetAllAction(String title, Function8 apply, s0_2 valueState, s0_2 titleState, p0_2 startState, p0_2 centerState, p0_2 endState, p0_2 scaleState) {
        this.title = title;
        this.apply = apply;
        this.valueState = valueState;
        this.titleState = titleState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.scaleState = scaleState;
    }

    public final Object invoke() {
        // Set before apply so the title read back below is this one.
        this.titleState.setValue(this.title);
        Function8 function8 = this.apply;
        Object value = this.valueState.getValue();
        Float start = this.startState.e();
        Float center = this.centerState.e();
        Float end = this.endState.e();
        Float scale = this.scaleState.e();
        // Arguments are value, four floats, title, the "type" tag and FALSE.
        function8.invoke(value, start, center, end, scale, (String) this.titleState.getValue(), "type", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
