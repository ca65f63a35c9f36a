/*
 * Calls a stored zero-argument action and returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapper implements Function0 {
    public final int mode;
    public final Function0 action;

    public InvokeWrapper(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so mode has no effect. Neither branch checks for null,
        // so a null action throws NullPointerException in every mode.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
