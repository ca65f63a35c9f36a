/*
 * Unboxes the value to a long for ig1.a; a null value throws NullPointerException.
 */
package app.dispatch;

import yads.ig1;
import yads.z95;

public final class LongIntegrityValidator implements z95 {
    @Override
    public boolean a(Object value) {
        return ig1.a((long)(Long)value);
    }
}
