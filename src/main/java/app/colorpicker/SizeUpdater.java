package app.colorpicker;

import androidx.compose.runtime.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Slider callback for size: clamps, stores in sizeState, then forwards the stored value with
 * false.
 */
public final class SizeUpdater implements Function1 {
    public final Function2 callback;
    public final p0_2 sizeState;

    public SizeUpdater(Function2 callback, p0_2 sizeState) {
        this.callback = callback;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p1) {
        float raw = ((Float) p1).floatValue();
        // Range is 0..40, so -3 becomes 0 and 55 becomes 40.
        float clamped = RangesKt.coerceIn(raw, 0.0f, 40.0f);
        this.sizeState.k(clamped);

        Float fadeValue = sizeState.e();
        Object flag = Boolean.FALSE;
        this.callback.invoke(fadeValue, flag);
        return  Unit.INSTANCE;
    }
}
