/*
 * Handles changes to opacity. It clamps the new value to 0.2 to 1.0 and stores it in opacityState.
 * It then calls the six-argument update function with the current color, the fade and opacity
 * state values, the fixed base opacity, the string "opacity" and false. The color and fade values
 * are read at call time, so they reflect whatever was last written to those states.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.RangesKt;

public final class OpacityUpdater implements Function1 {
    public final Function6 updateFn;
    public final MutableState colorState;
    public final float baseOpacity;
    public final MutableFloatState opacityState;
    public final MutableFloatState fadeState;

    public OpacityUpdater(Function6 updateFn, MutableState colorState,
            float baseOpacity, MutableFloatState opacityState, MutableFloatState fadeState) {
        this.updateFn = updateFn;
        this.colorState = colorState;
        this.baseOpacity = baseOpacity;
        this.opacityState = opacityState;
        this.fadeState = fadeState;
    }

    @Override
    public final Object invoke(Object p1) {
        float raw = ((Float) p1).floatValue();
        // For example, 0.1 is stored as 0.2 and 1.3 as 1.0.
        float clamped = RangesKt.coerceIn(raw, 0.2f, 1.0f);
        this.opacityState.setFloatValue(clamped);

        Object colorValue = this.colorState.getValue();
        Float fadeVal = this.fadeState.getFloatValue();
        // The value is read back after the write, so the clamped value is the one forwarded.
        Float opacityVal = this.opacityState.getFloatValue();
        // Unlike the state reads, baseOpacity is fixed when the updater is built and is the same
        // on every call.
        Float baseOpVal = this.baseOpacity;
        Object mode = "opacity";
        Object flag = Boolean.FALSE;
        this.updateFn.invoke(colorValue, fadeVal, opacityVal, baseOpVal, mode, flag);
        return Unit.INSTANCE;
    }
}
