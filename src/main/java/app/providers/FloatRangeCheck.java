/*
 * Predicate answered entirely from the fraction stored at construction; the argument is only cast
 * and unboxed.
 */
package app.providers;

import kotlin.jvm.functions.Function1;

public final class FloatRangeCheck implements Function1 {
    public final float fraction;

    public FloatRangeCheck(float fraction) {
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        // Example: 0.5 yields true; 1.0 passes both bounds but matches the array, yielding false.
        float fraction = this.fraction;
        // True only for a value strictly between 0 and 1.
        return Boolean.valueOf(0.0d <= ((double) fraction) && ((double) fraction) <= 1.0d && !kotlin.collections.ArraysKt.contains(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(fraction)));
    }
}
