/*
 * Lets an action fire at most once per delay window: a true enabledState is set to false, onExpire
 * runs, and a TimeoutRunnable over that same state is posted on handler after delayMillis.
 */
package app.compose.lambdas;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedResetRunnable implements Function0 {
    public final MutableState enabledState;
    public final Function0 onExpire;
    public final Handler handler;
    public final long delayMillis;

    public DelayedResetRunnable(MutableState enabledState, Function0 onExpire, Handler handler, long delayMillis) {
        this.enabledState = enabledState;
        this.onExpire = onExpire;
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        MutableState state = enabledState;
        // A false state returns at once, so taps before the posted runnable runs neither call
        // onExpire nor post again.
        if (!((Boolean) state.getValue()).booleanValue()) return Unit.INSTANCE;
        state.setValue(false);
        onExpire.invoke();
        // Re-enables the state after the delay
        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(state, 0);
        handler.postDelayed(timeoutRunnable, delayMillis);

        return Unit.INSTANCE;
    }
}
