/*
 * Predicate that unboxes a Long and returns hj1.b of it. A null argument throws
 * NullPointerException.
 */
package app.dispatch;

import yads.hj1;
import yads.z95;

public final class LongCheckPredicate implements z95 {
    @Override // yads.z95
    public final boolean a(Object obj) {
        return hj1.b(((Long) obj).longValue());
    }
}
