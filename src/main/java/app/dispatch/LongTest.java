/*
 * Unboxes a Long argument and returns d71.e of it; a null argument throws NullPointerException.
 */
package app.dispatch;

import yads.d71;
import yads.z95;

public final class LongTest implements z95 {
    @Override
    public final boolean a(Object arg) {
        long value = ((Long) arg).longValue();
        return d71.e(value);
    }
}
