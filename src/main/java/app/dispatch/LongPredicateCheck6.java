/*
 * Unboxes a Long input and returns dl1.f on it; a null input throws NullPointerException.
 */
package app.dispatch;

import yads.dl1;
import yads.z95;

public final class LongPredicateCheck6 implements z95 {
    @Override
    public final boolean a(Object input) {
        return dl1.f(((Long) input).longValue());
    }
}
