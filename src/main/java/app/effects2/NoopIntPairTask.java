/*
 * Takes two Integer arguments, unboxes both and returns Unit. A null or non-Integer argument
 * throws.
 */
package app.effects2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoopIntPairTask implements Function2 {
    @Override
    public Object invoke(final Object a, final Object b) {
        ((Integer) a).intValue();
        ((Integer) b).intValue();
        return Unit.INSTANCE;
    }
}
