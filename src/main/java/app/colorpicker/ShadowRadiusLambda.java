package app.colorpicker;

import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.RangesKt;

/**
 * Applies a new shadow radius, then reports the full shadow state with tag "radius" and flag
 * FALSE.
 */
public final class ShadowRadiusLambda implements Function1 {

    public final p0_2 $radiusValue$delegate;

    public final p0_2 $spreadValue$delegate;

    public final Function6 $onChange;

    public final s0_2 $colorState;

    public final float $defaultValue;

    public ShadowRadiusLambda(Function6 onChange, s0_2 colorState, float defaultValue, p0_2 radiusValue, p0_2 spreadValue) {
        this.$onChange = onChange;
        this.$colorState = colorState;
        this.$defaultValue = defaultValue;
        this.$radiusValue$delegate = radiusValue;
        this.$spreadValue$delegate = spreadValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float radius = (Float) obj;
        // The radius is clamped to 0..30, so 42 becomes 30 and -3 becomes 0.
        float coerceIn = RangesKt.coerceIn(radius, 0.0f, 30.0f);
        p0_2 radiusValue = this.$radiusValue$delegate;
        radiusValue.k(coerceIn);
        Function6 onChange = this.$onChange;
        Object value = this.$colorState.getValue();
        // onChange receives the radius read back from $radiusValue$delegate after the write, not
        // coerceIn directly.
        Float radiusArg = Float.valueOf(radiusValue.e());
        Float spreadArg = Float.valueOf(this.$spreadValue$delegate.e());
        Float defaultArg = Float.valueOf(this.$defaultValue);
        onChange.invoke(value, radiusArg, spreadArg, defaultArg, "radius", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
