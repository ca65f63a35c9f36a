/*
 * Supplies h0_2.R() when the constructor id is 0, and for any other id a new rf.B_2 instance on
 * each call.
 */
package app.providers;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Function0 {
    public final int id;

    public FactorySupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h0_2.R();
            default:
                return new rf.B_2();
        }
    }
}
