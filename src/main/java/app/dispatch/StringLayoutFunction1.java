/*
 * A one-argument Kotlin function. Kind 0 throws UnsupportedOperationException; other kinds take a
 * placement scope and return Unit.
 */
package app.dispatch;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.hb1; (SDK internal, not in the build)

public final class StringLayoutFunction1 implements Function1 {
    public final int kind;

    public StringLayoutFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // return hb1.a((String) input);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // The cast still checks the argument: input that is not a Placeable.PlacementScope
                // throws ClassCastException, while null passes.
                Placeable.PlacementScope scope = (Placeable.PlacementScope) input;
                return Unit.INSTANCE;
        }
    }
}
