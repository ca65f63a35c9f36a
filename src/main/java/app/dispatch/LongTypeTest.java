/*
 * Tests a Long input with dl1.c; a null input throws on unboxing.
 */
package app.dispatch;

import yads.dl1;
import yads.z95;

public final class LongTypeTest implements z95 {
    @Override // yads.z95
    public final boolean a(Object input) {
        return dl1.c(((Long) input).longValue());
    }
}
