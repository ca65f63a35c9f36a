/*
 * Implements the z95 predicate by casting its argument to Long and passing it to t21.a.
 */
package app.dispatch;

import yads.t21;
import yads.z95;

public final class LongPredicate9 implements z95 {
    public LongPredicate9() {
    }

    @Override
    public final boolean a(Object it) {
        return t21.a((Long) it);
    }
}
