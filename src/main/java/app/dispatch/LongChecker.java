/*
 * z95 predicate that casts its argument to Long and returns ml1.a of it.
 */
package app.dispatch;

import yads.ml1;
import yads.z95;

public final class LongChecker implements z95 {
    @Override
    public final boolean a(Object e) {
        Long value = (Long) e;
        return ml1.a(value.longValue());
    }
}
