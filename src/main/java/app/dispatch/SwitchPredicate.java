/*
 * Long predicate picked by kind. Kind 0 unboxes the value for ga1.a and throws on null. Any other
 * kind passes the boxed Long, even null, to ww0.a.
 */
package app.dispatch;

import yads.ga1;
import yads.ww0;
import yads.z95;

public final class SwitchPredicate implements z95 {
    public final int kind;

    public SwitchPredicate(int i) {
        this.kind = i;
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        int i = this.kind;
        Long l = (Long) obj;
        switch (i) {
            case 0:
                return ga1.a(l.longValue());
            default:
                return ww0.a(l);
        }
    }
}
