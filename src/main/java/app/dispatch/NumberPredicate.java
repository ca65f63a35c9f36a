/*
 * A z95 test chosen by kind: kind 0 passes a Long's value to dl1.b, and any other kind passes a
 * Double to jv0.a.
 */
package app.dispatch;

import yads.dl1;
import yads.jv0;
import yads.z95;

public final class NumberPredicate implements z95 {

    public final int kind;

    @Override // yads.z95
    public final boolean a(Object obj) {
        switch (this.kind) {
            case 0:
                return dl1.b(((Long) obj).longValue());
            default:
                return jv0.a((Double) obj);
        }
    }

    public NumberPredicate(int i) {
        this.kind = i;
    }
}
