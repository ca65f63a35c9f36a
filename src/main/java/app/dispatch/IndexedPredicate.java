/*
 * Tests a Long value with one of three static checks picked by kind: 0, 1 or any other; kind 1
 * unboxes first, so a null value throws there.
 */
package app.dispatch;

import yads.a01;
import yads.d71;
import yads.z95;
import yads.zx0;

public final class IndexedPredicate implements z95 {
    public final int kind;

    public IndexedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Object value) {
        switch (kind) {
            case 0:
                return a01.b((Long) value);
            case 1:
                return d71.a(((Long) value).longValue());
            default:
                return zx0.a((Long) value);
        }
    }
}
