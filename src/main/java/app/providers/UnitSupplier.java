/*
 * Returns h0_2.u() for constructor id 0 and Kotlin's Unit.INSTANCE for any other id, so those ids
 * do nothing else.
 */
package app.providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public final int id;

    public UnitSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h0_2.u();
            default:
                return Unit.INSTANCE;
        }
    }
}
