/*
 * Function0 that reads a value from target by kind: kind 1 returns a LazyGridState's current
 * layout info, and kinds above 1 return a MutableIntState's integer scaled down by 100.
 */
package app.dispatch;

/** Zero-argument supplier that reads a value from target; how depends on kind. */
public final class ValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return yads.ul2.c((yads.ul2)target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return ((androidx.compose.foundation.lazy.grid.LazyGridState)target).getLayoutInfo();
            default:
                // Dividing by the float 100.0f avoids integer truncation: a state of 75 yields
                // 0.75, and 150 yields 1.5.
                return Float.valueOf(((androidx.compose.runtime.MutableIntState) target).getIntValue() / 100.0f);
        }
    }
}
