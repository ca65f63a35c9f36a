/*
 * Wraps ProjectDialogsKt.RenameProjectDialog as a Function2, forwarding the captured label,
 * value-change callback and confirm callback with the current Composer, and returning Unit.
 */
package app.dashboard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrialScreenLambda implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final Function0 onConfirm;

    /**
     * x is accepted but not stored; invoke always runs the fixed 0x181 (385) through
     * updateChangedFlags instead of x or the changed argument.
     */
    public TrialScreenLambda(String label, Function1 onValueChange, Function0 onConfirm, int x) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(0x181);
        ProjectDialogsKt.RenameProjectDialog(label, onValueChange, onConfirm, c, i);
        return Unit.INSTANCE;
    }
}
