/*
 * Runs one of three deferred actions chosen by kind, using two captured objects. Kind 0 returns
 * t61.a's result. Kind 1 runs a DeferredDecision only while the value in a w0_2 state reads zero.
 * Every other kind, negatives included, passes a ThemeMode to a one-argument callback.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.qy1;
import yads.r71;
import yads.t61;

import androidx.compose.runtime.w0_2;

import app.theme.ThemeMode;
import app.ui.lazy.DeferredDecision;

public final class DeferredAction implements Function0 {
    public final Object other;
    public final Object target;
    public final int kind;

    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.other = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return t61.a((r71) this.target, (qy1) this.other);
        }
        if (i != 1) {
            ((Function1) this.target).invoke((ThemeMode) this.other);
            return Unit.INSTANCE;
        }
        w0_2 state = (w0_2) this.target;
        DeferredDecision deferredDecision = (DeferredDecision) this.other;
        // Any nonzero value in state.a skips the decision, and the call just returns Unit.
        if (state.a.get() == 0) {
            deferredDecision.invoke();
        }
        return Unit.INSTANCE;
    }
}
