/*
 * Unboxes a Long input and returns dl1.e on it; a null input throws NullPointerException.
 */
package app.dispatch;

import yads.dl1;
import yads.z95;

public final class LongPredicateCheck5 implements z95 {
    @Override
    public final boolean a(Object input) {
        return dl1.e(((Long) input).longValue());
    }
}
