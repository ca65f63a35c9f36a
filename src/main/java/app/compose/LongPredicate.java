/*
 * z95 implementation whose a method unboxes its argument as a Long and returns vb1.c on it; a
 * static helper joins three strings.
 */
package app.compose;

import yads.vb1;
import yads.z95;

public final class LongPredicate implements z95 {

    public static String concat3(String value1, String value2, String value3) {
        StringBuilder sb = new StringBuilder(value1);
        sb.append(value2);
        sb.append(value3);
        return sb.toString();
    }

    @Override
    public boolean a(Object value) {
        // A null argument throws NullPointerException and a non-Long throws ClassCastException.
        return vb1.c(((Long) value).longValue());
    }
}
