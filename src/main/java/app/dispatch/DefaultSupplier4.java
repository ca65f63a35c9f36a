/*
 * Supplies a value on demand, chosen by kind. Every kind other than 0 returns the shared Unit
 * instance, so the function does nothing where a Function0 is required.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.re0; (SDK internal, not in the build)

public final class DefaultSupplier4 implements Function0 {

    public final int kind;

    public DefaultSupplier4(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return re0.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
