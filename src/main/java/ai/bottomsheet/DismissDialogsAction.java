/*
 * Function0 callback that writes false into two Compose MutableState holders when invoked, so
 * composables reading either state recompose with the flag off.
 */
package ai.bottomsheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets both states to false.
public final class DismissDialogsAction implements Function0 {
    public final MutableState visibleState;
    public final MutableState loadingState;

    /**
     * The first argument is stored as visibleState and the second as loadingState.
     */
    public DismissDialogsAction(MutableState state, MutableState state2) {
        this.visibleState = state;
        this.loadingState = state2;
    }

    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        visibleState.setValue(bool);
        loadingState.setValue(bool);
        return Unit.INSTANCE;
    }
}
