/*
 * A Function0 keyed by kind. Invoking it with kind 0 throws IllegalStateException, whose message
 * says that no PelroLioSelectionViewModel was provided.
 */
package app.defaults;

// import animation.Transition; (in no file of the build)

import kotlin.jvm.functions.Function0;

public final class PelroLioSelectionViewModelProvider implements Function0 {
    public final int kind;

    public PelroLioSelectionViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No PelroLioSelectionViewModel provided");
            default:
                // return Transition.DEFAULT;
                throw new UnsupportedOperationException("waits for animation.Transition: in no file of the build");
        }
    }
}
