/*
 * Unboxes the Long argument and tests it with a static helper.
 */
package app.dispatch;

import yads.dl1;
import yads.z95;

public final class LongPredicate7 implements z95 {
    @Override // yads.z95
    public final boolean a(Object obj) {
        return dl1.g(((Long) obj).longValue());
    }
}
