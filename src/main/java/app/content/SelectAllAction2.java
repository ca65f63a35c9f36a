package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class SelectAllAction2 implements Function0 {
    public final Function5 apply;
    public final s0_2 valueState;
    public final p0_2 startState;
    public final s0_2 endState;

    public SelectAllAction2(p0_2 startState, s0_2 valueState, s0_2 endState, Function5 apply) {
        this.apply = apply;
        this.valueState = valueState;
        this.startState = startState;
        this.endState = endState;
    }

    public final Object invoke() {
        // endState is cast to Float, so other stored types throw ClassCastException; the flag is
        // TRUE.
        this.apply.invoke(this.valueState.getValue(), this.startState.e(), (Float) this.endState.getValue(), "all", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
