/*
 * Zero-argument factory whose selector (0, 1 or any other value) picks one of three static
 * no-argument calls and returns what it yields. It keeps no state besides the selector.
 */
package app.dispatch;

import com.inmobi.media.If_2;

import kotlin.jvm.functions.Function0;

import yads.ih2;
import yads.pc0;

public final class FactorySupplier implements Function0 {
    public final int selector;

    public FactorySupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ih2.b();
            case 1:
                return pc0.a();
            default:
                return If_2.e();
        }
    }
}
