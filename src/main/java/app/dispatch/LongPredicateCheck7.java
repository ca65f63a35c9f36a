/*
 * Unboxes a Long input and returns xj1.c on it; a null input throws NullPointerException.
 */
package app.dispatch;

import yads.xj1;
import yads.z95;

public final class LongPredicateCheck7 implements z95 {
    @Override
    public final boolean a(Object input) {
        return xj1.c(((Long) input).longValue());
    }
}
