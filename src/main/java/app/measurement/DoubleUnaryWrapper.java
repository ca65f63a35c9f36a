/*
 * Exposes a Kotlin Function1 as a DoubleUnaryOperator: the input is boxed as Double, and the
 * result must be a non-null Number.
 */
package app.measurement;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleUnaryWrapper implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleUnaryWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
