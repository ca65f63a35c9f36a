/*
 * Clamps an incoming float into 0..max before handing it to onChange; with max 10, input 12.5
 * becomes 10 and -3 becomes 0.
 */
package app.talnedor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CoercedFloatSetter implements Function1 {
    public final float max;
    public final Function1 onChange;

    public CoercedFloatSetter(float max, Function1 onChange) {
        this.onChange = onChange;
        this.max = max;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number, or the cast throws; coerceIn also throws if max is below
        // 0, since the range would be empty.
        Object coerceIn = RangesKt.coerceIn(((Number) value).floatValue(), 0.0f, this.max);
        this.onChange.invoke(coerceIn);
        return Unit.INSTANCE;
    }
}
