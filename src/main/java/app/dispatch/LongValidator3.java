/*
 * Unboxes to a long and returns the rh1.b result; null input throws NullPointerException.
 */
package app.dispatch;

import yads.rh1;
import yads.z95;

public final class LongValidator3 implements z95 {
    @Override
    public boolean a(Object value) {
        return rh1.b((long)(Long)value);
    }
}
