/*
 * Renders one EditingModel option by calling ProjectMenuKt.showOptionItem with the captured model
 * and action.
 */
package app.dashboard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.EditingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows editingItem for the captured model and action. The Integer argument is only null-checked,
 * and RecomposeScopeImplKt.updateChangedFlags(1) is always passed.
 */
public final class StateActionComposable implements Function2 {
    public final EditingModel state;
    public final Function0 action;

    /**
     * The third constructor argument is ignored, and only the model and action are kept.
     */
    public StateActionComposable(EditingModel state, Function0 action, int unused) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Each invoke repeats the call with the same captured model and action, so recomposition
        // always sees the values fixed at construction.
        ProjectMenuKt.showOptionItem(state, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
