/*
 * Calls the toggle switch composable again with a captured checked state and callback. The changed
 * value it passes is the same on every invoke.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;

    public ToggleComposable(Function1 onCheckedChange, int changedFlags, boolean checked) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is always updateChangedFlags(433), whatever changed argument arrives.
        int changed = RecomposeScopeImplKt.updateChangedFlags(433);
        // checked comes before the callback here, the reverse of the constructor's parameter
        // order.
        ToggleSwitchKt.toggleSwitch(this.checked, this.onCheckedChange, composer, changed);
        return Unit.INSTANCE;
    }
}
