/*
 * Wraps a Kotlin Function1 as a DoubleUnaryOperator by boxing the input, calling the function and
 * reading the result back as a non-null Number.
 */
package app.measurement;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleUnaryAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleUnaryAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
    }
}
