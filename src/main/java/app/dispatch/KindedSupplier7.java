/*
 * A zero-argument supplier chosen by kind. Kinds 0 and 1 throw UnsupportedOperationException, kind
 * 2 creates a MutableLongState starting at 0, and other kinds return Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.eo5; (SDK internal, not in the build)

public final class KindedSupplier7 implements Function0 {
    public final int kind;

    public KindedSupplier7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return eo5.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return com.inmobi.media.X3_2.b();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // Each call builds a new state holder, so a caller that needs one shared state
                // must keep the first result.
                return androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(0L);
            default:
                // Kinds above 2 and negative kinds do nothing and return Unit.
                return Unit.INSTANCE;
        }
    }
}
