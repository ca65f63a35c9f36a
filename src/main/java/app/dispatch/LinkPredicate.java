/*
 * z95 predicate that unboxes a Long and returns o01.b of it.
 */
package app.dispatch;

import yads.o01;
import yads.z95;

public final class LinkPredicate implements z95, com.facebook.applinks.b_2.a_2 {
    @Override
    public final boolean a(Object e) {
        Long value = (Long) e;
        return o01.b(value.longValue());
    }
}
