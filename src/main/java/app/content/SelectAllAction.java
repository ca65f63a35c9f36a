package app.content;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

/**
 * Writes no state; passes the current values with the "all" tag.
 */
public final class SelectAllAction implements Function0 {
    public final Function8 apply;
    public final s0_2 valueState;
    public final p0_2 startState;
    public final p0_2 centerState;
    public final p0_2 endState;
    public final p0_2 scaleState;
    public final s0_2 titleState;

    public SelectAllAction(Function8 apply, s0_2 valueState, p0_2 startState, p0_2 centerState, p0_2 endState, p0_2 scaleState, s0_2 titleState) {
        this.apply = apply;
        this.valueState = valueState;
        this.startState = startState;
        this.centerState = centerState;
        this.endState = endState;
        this.scaleState = scaleState;
        this.titleState = titleState;
    }

    public final Object invoke() {
        // The only Function8 caller here whose last argument is TRUE.
        this.apply.invoke(this.valueState.getValue(), this.startState.e(), this.centerState.e(), this.endState.e(), this.scaleState.e(), (String) this.titleState.getValue(), "all", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
