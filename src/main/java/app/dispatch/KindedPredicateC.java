/*
 * A Long predicate chosen by kind: kind 0 passes the boxed value to a01.d, and any other kind
 * passes the unboxed long to d71.c.
 */
package app.dispatch;

import yads.a01;
import yads.d71;
import yads.z95;

public final class KindedPredicateC implements z95 {
    public final int kind;

    public KindedPredicateC(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Object arg) {
        Long value = (Long) arg;
        switch (this.kind) {
            case 0:
                return a01.d(value);
            default:
                // Unboxing here throws NullPointerException on a null argument.
                return d71.c(value.longValue());
        }
    }
}
