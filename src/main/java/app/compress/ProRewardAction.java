/*
 * Action that reads the CompressVideoUiState held in onReady. While that state reports processing,
 * it only sets state to true; otherwise it invokes rewardState. onReady must hold a non-null
 * CompressVideoUiState, or the call throws.
 */
package app.compress;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProRewardAction implements Function0 {
    public final MutableState onReady;
    public final Function0 rewardState;
    public final MutableState state;

    public ProRewardAction(MutableState mutableState, MutableState mutableState2, Function0 function0) {
        this.rewardState = function0;
        this.onReady = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        MutableState mutableState2 = this.onReady;
        if (((CompressVideoUiState) mutableState2.getValue()).isProcessing()) {
            mutableState.setValue(true);
        } else {
            this.rewardState.invoke();
        }
        return Unit.INSTANCE;
    }
}
