/*
 * z95 predicate that casts its argument to Long and returns gh1.b of it.
 */
package app.dispatch;

import yads.gh1;
import yads.z95;

public final class LongCheck implements z95 {
    @Override
    public final boolean a(Object e) {
        Long value = (Long) e;
        return gh1.b(value.longValue());
    }
}
