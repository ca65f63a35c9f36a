/*
 * Radius slider handler for a shadow. It clamps the new radius to 0..30, stores it in the radius
 * state, and passes the color, the stored radius, the current spread and the default value to
 * onChange with the tag "radius" and a false flag.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.RangesKt;

public final class ShadowRadiusLambda implements Function1 {

    public final MutableFloatState $radiusValue$delegate;

    public final MutableFloatState $spreadValue$delegate;

    public final Function6 $onChange;

    /**
     * Read on each call and passed through unchanged as the first onChange argument.
     */
    public final MutableState $colorState;

    public final float $defaultValue;

    public ShadowRadiusLambda(Function6 onChange, MutableState colorState, float defaultValue, MutableFloatState radiusValue, MutableFloatState spreadValue) {
        this.$onChange = onChange;
        this.$colorState = colorState;
        this.$defaultValue = defaultValue;
        this.$radiusValue$delegate = radiusValue;
        this.$spreadValue$delegate = spreadValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Float, or the cast or unboxing throws.
        float radius = (Float) obj;
        // For example, 42.5 becomes 30.0, -3 becomes 0.0 and 12 stays 12.0.
        float coerceIn = RangesKt.coerceIn(radius, 0.0f, 30.0f);
        MutableFloatState radiusValue = this.$radiusValue$delegate;
        // The radius is stored before onChange runs, so the callback and any reader of the state
        // see the same clamped value.
        radiusValue.setFloatValue(coerceIn);
        Function6 onChange = this.$onChange;
        Object value = this.$colorState.getValue();
        // Read back from the state rather than taken from coerceIn, so the value sent is whatever
        // the state now holds.
        Float radiusArg = Float.valueOf(radiusValue.getFloatValue());
        Float spreadArg = Float.valueOf(this.$spreadValue$delegate.getFloatValue());
        Float defaultArg = Float.valueOf(this.$defaultValue);
        // The spread is not changed here; the current spread is passed along so the callback gets
        // a full set of values.
        onChange.invoke(value, radiusArg, spreadArg, defaultArg, "radius", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
