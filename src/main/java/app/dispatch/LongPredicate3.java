/*
 * Predicate that unboxes a Long and tests it with a static check.
 */
package app.dispatch;

import yads.ml1;
import yads.z95;

public final class LongPredicate3 implements z95 {
    @Override
    public final boolean a(Object value) {
        return ml1.c(((Long) value).longValue());
    }
}
