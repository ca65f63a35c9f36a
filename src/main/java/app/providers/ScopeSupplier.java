/*
 * Supplies h0_2.G() for constructor id 0; any other id gets a new u0.h_2 built with argument 0 on
 * every call.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

public final class ScopeSupplier implements Function0 {
    public final int id;

    public ScopeSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h0_2.G();
            default:
                return new u0.h_2(0);
        }
    }
}
