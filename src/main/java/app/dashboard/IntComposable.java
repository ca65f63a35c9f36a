/*
 * Calls StatusScreenKt.showFetchError with the stored value, fixed flags from
 * updateChangedFlags(1) and a trailing 0; the Integer second argument is only checked for null.
 */
package app.dashboard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposable implements Function2 {
    public final int value;

    /**
     * The second constructor argument is ignored.
     */
    public IntComposable(int value, int unused) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StatusScreenKt.showFetchError(value, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
