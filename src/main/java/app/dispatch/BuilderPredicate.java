/*
 * Pairs a static string-concatenation helper with a z95 predicate over Long values.
 */
package app.dispatch;

import yads.o01;
import yads.z95;

public final class BuilderPredicate implements z95 {
    /**
     * Appends in the order sBuilder, newPath, sBuilder2, str, str2, so build(1, "a", "b", "c",
     * "d") gives "a1bcd".
     */
    public static StringBuilder build(int newPath, String sBuilder, String sBuilder2, String str, String str2) {
        return new StringBuilder(sBuilder).append(newPath).append(sBuilder2).append(str).append(str2);
    }

    @Override
    public final boolean a(Object e) {
        // e must be a Long. A null e throws NullPointerException when it is unboxed.
        Long value = (Long) e;
        return o01.a(value.longValue());
    }
}
