package app.onboarding.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 that writes to one MutableState. Kind 0 sets the state to Boolean.TRUE, and every
 * other kind, negatives included, sets it to null. Both paths return Unit.
 */
public final class OnBoardingStateUpdater implements Function0 {
    public final int kind;
    public final MutableState state;

    public OnBoardingStateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState state = this.state;
        switch (i) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The state is cleared to null rather than Boolean.FALSE, so its readers must
                // handle null.
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
