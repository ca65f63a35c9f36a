/*
 * Tests a Long by unboxing it and passing the primitive to rz0.b.
 */
package app.dispatch;

import yads.rz0;
import yads.z95;

public final class LongValidator2 implements z95 {
    @Override
    public final boolean a(final Object o) {
        return rz0.b(((Long) o).longValue());
    }
}
