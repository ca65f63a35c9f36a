/*
 * Keeps a size value between 0.0 and 40.0. Each call clamps the incoming Float, stores it in the
 * shared float state, and passes the stored value with a false flag to the callback.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class SizeUpdater implements Function1<Object, Unit> {
    public final Function2 callback;
    public final MutableFloatState sizeState;

    public SizeUpdater(Function2 callback, MutableFloatState sizeState) {
        this.callback = callback;
        this.sizeState = sizeState;
    }

    @Override
    public final Unit invoke(Object p1) {
        float raw = ((Float) p1).floatValue();
        // For example, 55 is stored as 40.0 and -2 as 0.0. A non-Float argument makes the cast on
        // the line above throw.
        float clamped = RangesKt.coerceIn(raw, 0.0f, 40.0f);
        this.sizeState.setFloatValue(clamped);

        Float fadeValue = sizeState.getFloatValue();
        Object flag = Boolean.FALSE;
        this.callback.invoke(fadeValue, flag);
        return  Unit.INSTANCE;
    }
}
