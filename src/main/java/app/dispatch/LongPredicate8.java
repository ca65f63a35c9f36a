/*
 * A z95 predicate on Long values whose variant picks the test: 0 uses a21.b, and any other value
 * uses d71.g.
 */
package app.dispatch;

import yads.a21;
import yads.d71;
import yads.z95;

public final class LongPredicate8 implements z95 {
    public final int variant;

    public LongPredicate8(final int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean a(final Object o) {
        // The argument is cast once here, so a non-Long fails before either test runs.
        Long value = (Long) o;
        switch (this.variant) {
            case 0:
                return a21.b(value);
            default:
                return d71.g(value.longValue());
        }
    }
}
