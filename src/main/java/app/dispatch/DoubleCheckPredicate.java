/*
 * Predicate that unboxes a Double argument and returns one static check's result.
 */
package app.dispatch;

import yads.rh1;
import yads.z95;

public final class DoubleCheckPredicate implements z95 {
    @Override // yads.z95
    public final boolean a(Object obj) {
        return rh1.a(((Double) obj).doubleValue());
    }
}
