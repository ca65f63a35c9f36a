/*
 * Stores width, height and padding for InAppContentKt.InAppHeader. When invoked with a Composer
 * and a boxed int, it calls the header again with those values and a fresh changed flag.
 */
package app.paywall.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    public final int width;
    public final int height;
    public final int padding;

    public ProgressContentLambda(int width, int height, int padding, int changedFlags) {
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // A fresh flag from RecomposeScopeImplKt.updateChangedFlags(1) is passed, not the incoming flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // All three values come from the constructor, so each redraw of the header uses the same
        // dimensions.
        InAppContentKt.InAppHeader(width, height, padding, composer, a);
        return Unit.INSTANCE;
    }
}
