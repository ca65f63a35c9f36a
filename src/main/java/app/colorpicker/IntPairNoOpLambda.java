/*
 * Two-argument callback that accepts two numbers and does nothing with them except return Unit.
 */
package app.colorpicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairNoOpLambda implements Function2 {
    public IntPairNoOpLambda() {
    }

    // Both values are ignored.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object index, Object frameIndex) {
        ((Number) index).intValue();
        ((Number) frameIndex).intValue();
        // Both arguments are cast and unboxed first, so a null or non-Number argument throws
        // before Unit is returned.
        return Unit.INSTANCE;
    }
}
