/*
 * Builds messages around two numbers, and a unboxes a Double for dl1.a.
 */
package app.dispatch;

import yads.dl1;
import yads.z95;

public final class MessageBuilder implements z95 {
    public static StringBuilder buildMessage(int first, int second, String prefix, String middle, String suffix) {
        // For 1, 5, "Page ", " of " and "." the result is "Page 1 of 5.".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    @Override
    public boolean a(Object value) {
        return dl1.a(((Double) value).doubleValue());
    }
}
