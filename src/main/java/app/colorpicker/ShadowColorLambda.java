/*
 * Action that sends the current shadow settings again. It reads the color state, the radius and
 * spread states and the captured default value, and passes them to the six-argument onChange with
 * the tag "color" and a true flag.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

public final class ShadowColorLambda implements Function0 {
    public final MutableState $colorState;

    /**
     * Fixed at construction and passed unchanged on every call.
     */
    public final float $defaultValue;

    /**
     * Read, never written here; ShadowRadiusLambda writes the clamped radius into this kind of
     * state.
     */
    public final MutableFloatState $radiusValue$delegate;

    public final MutableFloatState $spreadValue$delegate;

    public final Function6 $onChange;

    public ShadowColorLambda(Function6 onChange, MutableState colorState, float defaultValue, MutableFloatState radiusValue, MutableFloatState spreadValue) {
        this.$onChange = onChange;
        this.$colorState = colorState;
        this.$defaultValue = defaultValue;
        this.$radiusValue$delegate = radiusValue;
        this.$spreadValue$delegate = spreadValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function6 onChange = this.$onChange;
        Object value = this.$colorState.getValue();
        // Both float states are read when invoke runs, so the latest radius and spread are sent,
        // not the values from construction time.
        Float radius = Float.valueOf(this.$radiusValue$delegate.getFloatValue());
        Float spread = Float.valueOf(this.$spreadValue$delegate.getFloatValue());
        Float defaultValue = Float.valueOf(this.$defaultValue);
        // Argument order is color, radius, spread, default, tag, flag, the same order
        // ShadowRadiusLambda uses with "radius" and false.
        onChange.invoke(value, radius, spread, defaultValue, "color", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
