/*
 * No-argument Kotlin function. Kind 0 throws UnsupportedOperationException, and every other kind
 * returns Unit.INSTANCE and does nothing else.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.m43; (SDK internal, not in the build)

public final class UnitSupplier implements Function0 {
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Negative kinds also take the default branch and return Unit.
        switch (this.kind) {
            case 0:
                // return m43.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
