/*
 * A Function0 keyed by kind. Kind 0 throws IllegalStateException saying no DashboardViewModel was
 * provided, and every other kind, negatives included, returns Unit.
 */
package app.defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardViewModelProvider implements Function0 {
    public final int kind;

    public DashboardViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No DashboardViewModel provided");
            default:
                return Unit.INSTANCE;
        }
    }
}
