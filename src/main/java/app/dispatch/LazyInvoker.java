/*
 * Defers a call. For any nonzero kind, invoke runs the stored Function0 and returns Unit, while
 * kind 0 throws UnsupportedOperationException.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.yl2; (SDK internal, not in the build)

public final class LazyInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public LazyInvoker(Object targetValue, int i) {
        this.kind = i;
        this.target = targetValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Negative kinds take this branch too, since only exactly 0 is excluded.
        if (i != 0) {
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
        }
        // return yl2.a((yl2) this.target);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
