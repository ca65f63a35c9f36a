/*
 * Zero-argument callback over two stored objects. Selector 0 throws UnsupportedOperationException.
 * Any other selector treats both objects as Compose mutable states, sets each one to false, and
 * returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.kr5; (SDK internal, not in the build)
// import yads.pq5; (SDK internal, not in the build)

public final class PairActionSupplier implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;

    public PairActionSupplier(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Selector 0 always throws, so only a nonzero selector produces a result.
        switch (this.selector) {
            case 0:
                // return kr5.a((kr5) this.first, (pq5) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.first;
                androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.second;
                Boolean value = Boolean.FALSE;
                firstState.setValue(value);
                secondState.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
