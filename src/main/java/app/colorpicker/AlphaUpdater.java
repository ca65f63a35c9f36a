/*
 * Clamps an incoming slider value to the range 0.2 to 1.0 and stores it in the shared float state.
 * It then passes the stored value and a false flag to the two-argument callback, so the callback
 * only ever sees the clamped number.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class AlphaUpdater implements Function1<Object, Unit> {
    public final Function2 callback;
    public final MutableFloatState alphaState;

    public AlphaUpdater(Function2 callback, MutableFloatState alphaState) {
        this.callback = callback;
        this.alphaState = alphaState;
    }

    @Override
    public final Unit invoke(Object p1) {
        float raw = ((Float) p1).floatValue();
        // The argument must be a boxed Float, or the cast throws ClassCastException. For example,
        // 1.5 becomes 1.0 and 0.05 becomes 0.2.
        float clamped = RangesKt.coerceIn(raw, 0.2f, 1.0f);
        this.alphaState.setFloatValue(clamped);

        Float fadeValue = alphaState.getFloatValue();
        Object flag = Boolean.FALSE;
        this.callback.invoke(fadeValue, flag);
        return Unit.INSTANCE;
    }
}
