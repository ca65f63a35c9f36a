/*
 * A Function0 keyed by kind. Kind 0 throws IllegalStateException because no FavoritesViewModel was
 * provided, while kinds other than 0 and 1, negatives included, return Unit.
 */
package app.defaults;

// import holders.DefaultHolder; (in no file of the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritesViewModelProvider implements Function0 {
    public final int kind;

    public FavoritesViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No FavoritesViewModel provided");
            case 1:
                // return new DefaultHolder();
                throw new UnsupportedOperationException("waits for holders.DefaultHolder: in no file of the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
