/*
 * Supplier forwarding each invocation to h0_2.k() and returning its result.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

public final class LocaleSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return h0_2.k();
    }
}
