/*
 * Tests a Long input with tf1.d; a null input throws on unboxing.
 */
package app.dispatch;

import yads.tf1;
import yads.z95;

public final class LongFilter2 implements z95 {
    @Override // yads.z95
    public final boolean a(Object input) {
        return tf1.d(((Long) input).longValue());
    }
}
