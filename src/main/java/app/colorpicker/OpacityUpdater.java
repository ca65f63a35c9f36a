package app.colorpicker;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.RangesKt;

/**
 * Slider callback for opacity: clamps the incoming value, stores it, then reports the full colour,
 * fade and opacity set to updateFn tagged "opacity".
 */
public final class OpacityUpdater implements Function1 {
    public final Function6 updateFn;
    public final s0_2 colorState;
    public final float baseOpacity;
    public final p0_2 opacityState;
    public final p0_2 fadeState;

    public OpacityUpdater(Function6 updateFn, s0_2 colorState,
            float baseOpacity, p0_2 opacityState, p0_2 fadeState) {
        this.updateFn = updateFn;
        this.colorState = colorState;
        this.baseOpacity = baseOpacity;
        this.opacityState = opacityState;
        this.fadeState = fadeState;
    }

    @Override
    public final Object invoke(Object p1) {
        float raw = ((Float) p1).floatValue();
        // Keeps opacity in 0.2..1.0, so 0.05 becomes 0.2 and 1.5 becomes 1.0.
        float clamped = RangesKt.coerceIn(raw, 0.2f, 1.0f);
        this.opacityState.k(clamped);

        Object colorValue = this.colorState.getValue();
        Float fadeVal = this.fadeState.e();
        // Passes the value from opacityState after the store, not the raw argument.
        Float opacityVal = this.opacityState.e();
        Float baseOpVal = this.baseOpacity;
        Object mode = "opacity";
        Object flag = Boolean.FALSE;
        this.updateFn.invoke(colorValue, fadeVal, opacityVal, baseOpVal, mode, flag);
        return Unit.INSTANCE;
    }
}
