/*
 * Implements three interfaces by delegation: a Double predicate to ka1.a, an exception hook to
 * az3.a and a List check to px0.a. It also offers a three-string join.
 */
package app.dispatch;

import java.util.List;

import yads.az3;
import yads.c03;
import yads.ka1;
import yads.px0;
import yads.z95;

public final class TextHelper implements az3, z95, c03 {
    /**
     * This is plain concatenation, so a null argument shows up as "null": ("a", null, "b") gives
     * "anullb".
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public boolean a(Object value) {
        return ka1.a((Double) value);
    }

    @Override
    public void b(Exception e) {
        az3.a(e);
    }

    @Override
    public boolean a(List list) {
        return px0.a(list);
    }
}
