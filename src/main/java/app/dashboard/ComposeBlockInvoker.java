package app.dashboard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows DeleteProjectDialog with the two stored actions. The Integer argument is only
 * null-checked, and a fixed RecomposeScopeImplKt.updateChangedFlags(49) value is passed in its place.
 */
public final class ComposeBlockInvoker implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * The trailing int is ignored.
     */
    public ComposeBlockInvoker(Function0 firstAction, Function0 secondAction, int unused) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        ProjectDialogsKt.DeleteProjectDialog(this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
