/*
 * Implements two predicate interfaces, one overload each. A Long argument is unboxed for tf1.a, so
 * null throws. A list goes to ad1.a.
 */
package app.dispatch;

import java.util.List;

import yads.ad1;
import yads.c03;
import yads.tf1;
import yads.z95;

public final class DualPredicate implements c03, z95 {
    @Override // yads.z95
    public final boolean a(Object obj) {
        return tf1.a(((Long) obj).longValue());
    }

    @Override // yads.c03
    public final boolean a(List list) {
        return ad1.a(list);
    }
}
