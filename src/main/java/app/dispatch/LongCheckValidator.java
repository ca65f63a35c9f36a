/*
 * Unboxes the value to a long for hj1.a; a null value throws NullPointerException.
 */
package app.dispatch;

import yads.hj1;
import yads.z95;

public final class LongCheckValidator implements z95 {
    @Override
    public boolean a(Object value) {
        return hj1.a((long)(Long)value);
    }
}
