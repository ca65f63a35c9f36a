/*
 * Clamps each incoming Float into the range min to max, writes it into a float state, then reports
 * the value read back from that state to onValueChange.
 */
package app.editor;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ClampedValueSetter implements Function1 {
    public final float min;
    public final float max;
    public final Function1 onValueChange;
    public final MutableFloatState state;

    public ClampedValueSetter(float min, float max, Function1 onValueChange, MutableFloatState state) {
        this.min = min;
        this.max = max;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // coerceIn throws IllegalArgumentException when min exceeds max; with a range of 0 to 1,
        // an input of 1.5 becomes 1.0.
        Float clamped = Float.valueOf(RangesKt.coerceIn(((Float) value).floatValue(), this.min, this.max));
        MutableFloatState state = this.state;
        state.setFloatValue(clamped.floatValue());
        // Reading back means the listener gets what the state now holds.
        Float stored = Float.valueOf(state.getFloatValue());
        this.onValueChange.invoke(stored);
        return Unit.INSTANCE;
    }
}
