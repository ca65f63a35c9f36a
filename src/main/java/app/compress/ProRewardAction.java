package app.compress;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProRewardAction implements Function0 {
    public final s0_2 onReady;
    public final Function0 rewardState;
    public final s0_2 state;

    public ProRewardAction(s0_2 mutableState, s0_2 mutableState2, Function0 function0) {
        this.rewardState = function0;
        this.onReady = mutableState;
        this.state = mutableState2;
    }

    /**
     * While processing, this only raises the state flag and does not continue. It never clears the
     * flag itself. Otherwise rewardState runs immediately.
     */
    @Override
    public final Object invoke() {
        s0_2 mutableState = this.state;
        s0_2 mutableState2 = this.onReady;
        if (((CompressVideoUiState) mutableState2.getValue()).isProcessing) {
            mutableState.setValue(true);
        } else {
            this.rewardState.invoke();
        }
        return Unit.INSTANCE;
    }
}
