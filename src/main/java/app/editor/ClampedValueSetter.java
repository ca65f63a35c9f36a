package app.editor;

import androidx.compose.runtime.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.f_2;

public final class ClampedValueSetter implements Function1 {
    public final float min;
    public final float max;
    public final Function1 onValueChange;
    public final p0_2 state;

    public ClampedValueSetter(float min, float max, Function1 onValueChange, p0_2 state) {
        this.min = min;
        this.max = max;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A value that is not a Float throws ClassCastException, and a null value throws
        // NullPointerException when unboxed.
        Float clamped = Float.valueOf(f_2.d(((Float) value).floatValue(), this.min, this.max));
        p0_2 state = this.state;
        state.k(clamped.floatValue());
        // The callback receives the value read back from state, not the result of f_2.d directly.
        Float stored = Float.valueOf(state.e());
        this.onValueChange.invoke(stored);
        return Unit.INSTANCE;
    }
}
