/*
 * Keeps a fraction between 0.0 and 1.0 in shared float state. Each invocation clamps the incoming
 * Float, writes it to the state, reads it back and hands that value with a false flag to the
 * callback.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class FractionUpdater implements Function1<Object, Unit> {
    public final Function2 callback;
    public final MutableFloatState fractionState;

    public FractionUpdater(Function2 callback, MutableFloatState fractionState) {
        this.callback = callback;
        this.fractionState = fractionState;
    }

    @Override
    public final Unit invoke(Object p1) {
        float raw = ((Float) p1).floatValue();
        // For example, -0.3 is stored as 0.0, 1.7 as 1.0, and 0.4 passes through unchanged.
        float clamped = RangesKt.coerceIn(raw, 0.0f, 1.0f);
        this.fractionState.setFloatValue(clamped);

        Float sliderValue = fractionState.getFloatValue();
        Object flag = Boolean.FALSE;
        this.callback.invoke(sliderValue, flag);
        return Unit.INSTANCE;
    }
}
