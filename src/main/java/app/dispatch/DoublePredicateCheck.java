/*
 * Unboxes a Double input and returns nf1.a on it; a null input throws NullPointerException.
 */
package app.dispatch;

import yads.nf1;
import yads.z95;

public final class DoublePredicateCheck implements z95 {
    @Override
    public final boolean a(Object input) {
        return nf1.a(((Double) input).doubleValue());
    }
}
