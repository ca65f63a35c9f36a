/*
 * Calls OptionPickerKt.colorSwatch with the captured n, isActive and onClick, the composer and the
 * fixed flags updateChangedFlags(1).
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final int n;
    public final boolean isActive;
    public final Function0 onClick;

    /**
     * The constructor takes onClick before isActive, the reverse of the order in which colorSwatch
     * receives them.
     */
    public ToggleContentLambda(int i, int flags, Function0 function0, boolean z) {
        this.n = i;
        this.isActive = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 is only unboxed, so null throws NullPointerException; its value is never passed on.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionPickerKt.colorSwatch(n, isActive, onClick, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
