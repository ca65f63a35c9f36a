/*
 * Unboxes the value to a double for hj1.a; a null value throws NullPointerException.
 */
package app.dispatch;

import yads.hj1;
import yads.z95;

public final class DoubleValidator implements z95 {
    @Override
    public boolean a(Object value) {
        return hj1.a((double)(Double)value);
    }
}
