/*
 * Kotlin Function0 whose result depends on caseIndex; its default branch creates a new Compose
 * mutable state that starts at false.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

// import yads.y81; (SDK internal, not in the build)

public final class BooleanSupplier implements Function0 {
    public final int caseIndex;

    public BooleanSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return y81.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // With the structural equality policy, writing a Boolean equal to the current
                // value does not count as a change. Each call returns a new state object.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
