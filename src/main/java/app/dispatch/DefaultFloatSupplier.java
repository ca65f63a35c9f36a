/*
 * Supplies a value on demand, chosen by kind. Any kind other than 0 creates a new Compose mutable
 * float state starting at 0.0, so each invoke returns a separate state holder.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

// import yads.re0; (SDK internal, not in the build)

public final class DefaultFloatSupplier implements Function0 {

    public final int kind;

    public DefaultFloatSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return re0.c();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        }
    }
}
