/*
 * z95 predicate that casts its argument to Long and returns py0.a of it.
 */
package app.dispatch;

import yads.py0;
import yads.z95;

public final class LongPredicate2 implements z95 {
    @Override
    public final boolean a(Object e) {
        Long value = (Long) e;
        return py0.a(value.longValue());
    }
}
