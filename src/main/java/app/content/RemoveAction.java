package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class RemoveAction implements Function0 {
    public final p0_2 startState;
    public final p0_2 centerState;
    public final p0_2 endState;
    public final p0_2 scaleState;
    public final q0_2 counter;
    public final s0_2 selectedState;
    public final s0_2 titleState;
    public final Function8 apply;

    public RemoveAction(p0_2 startState, p0_2 centerState, p0_2 endState, p0_2 scaleState, q0_2 counter, s0_2 selectedState, s0_2 titleState, Function8 apply) {
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.scaleState = scaleState;
        this.counter = counter;
        this.selectedState = selectedState;
        this.titleState = titleState;
        this.apply = apply;
    }

    public final Object invoke() {
        // Counter and selection are reset before apply runs, so later reads see the cleared state.
        this.counter.a(-1);
        this.selectedState.setValue(null);
        Function8 function8 = this.apply;
        Float start = this.startState.e();
        Float center = this.centerState.e();
        Float end = this.endState.e();
        Float scale = this.scaleState.e();
        // A fixed string replaces the stored value; the tag is "color" and the flag FALSE.
        function8.invoke("remove@2", start, center, end, scale, (String) this.titleState.getValue(), "color", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
