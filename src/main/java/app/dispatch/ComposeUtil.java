/*
 * Static helpers plus a z95 check: sum adds four ints, applyChange hands a key and then a value
 * with its setter to a composer, and a unboxes a Long for k21.b.
 */
package app.dispatch;

import androidx.compose.runtime.p_2;

import java.util.Collections;
import java.util.HashMap;

import uinode.ComposeSetInteger;
import yads.k21;
import yads.z95;

public final class ComposeUtil implements z95 {
    public static int sum(int first, int second, int third, int fourth) {
        // Plain int addition wraps on overflow, e.g. Integer.MAX_VALUE, 1, 0 and 0 give
        // Integer.MIN_VALUE.
        return first + second + third + fourth;
    }

    public static void applyChange(int key, p_2 composer, int value, ComposeSetInteger setter) {
        composer.B(key);
        composer.a(value, setter);
    }

    // Builds an unmodifiable copy and discards it.
    public static void copyUnmodifiable(HashMap source) {
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    @Override
    public boolean a(Object value) {
        // A null value is passed on as null, while a value of another type throws
        // ClassCastException.
        return k21.b((Long) value);
    }
}
