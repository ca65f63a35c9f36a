/*
 * Wraps GifComposablesKt.showMessageText as a Function2: invoke casts the first argument to
 * Composer, renders the message text through it and returns Unit.INSTANCE.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRefreshLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed value is ignored, and showMessageText always receives RecomposeScopeImplKt.updateChangedFlags(1).
        GifComposablesKt.showMessageText(c, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
