/*
 * A three-way Function0 over one target. Variant 1 runs a wrapped Function0 and returns Unit. Any
 * variant above 1 tests whether a Compose State holds a positive number.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

public final class FloatCheckSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public FloatCheckSupplier(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // return bx2.a1((bx2)this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            default:
                // True only when the state's value, read as a float, is strictly above zero: 0.5
                // gives true, while 0.0, negatives and NaN give false. The value must be a Number.
                return ((Number)((androidx.compose.runtime.State)this.target).getValue()).floatValue() > 0.0f;
        }
    }
}
