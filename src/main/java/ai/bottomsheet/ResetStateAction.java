/*
 * Function0 callback over two Compose MutableState holders; the second receives null, so it must
 * be a state whose readers accept a null value.
 */
package ai.bottomsheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets the first state to false and clears the second.
public final class ResetStateAction implements Function0 {
    public final MutableState visibleState;
    public final MutableState errorState;

    /**
     * state is stored as visibleState and state2 as errorState.
     */
    public ResetStateAction(MutableState state, MutableState state2) {
        this.visibleState = state;
        this.errorState = state2;
    }

    public final Object invoke() {
        visibleState.setValue(Boolean.FALSE);
        errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
