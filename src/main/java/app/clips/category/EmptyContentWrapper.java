/*
 * Composes ClipSelectionScreen with the given Composer. The incoming int is only unboxed, and the
 * changed mask comes from updateChangedFlags(1) on every call.
 */
package app.clips.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentWrapper implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).intValue();
        ClipSelectionScreenKt.ClipSelectionScreen(composable, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
