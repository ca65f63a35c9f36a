/*
 * A no-argument supplier. Selector 0 throws UnsupportedOperationException on every call, while any
 * other selector has no side effect and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.rd0; (SDK internal, not in the build)

public final class ResultSupplier implements Function0 {
    public final int selector;

    public ResultSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // return rd0.f();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
