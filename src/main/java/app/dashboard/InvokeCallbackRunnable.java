/*
 * Adapts a Function0 so that invoking this object calls the callback once and returns Unit; both
 * switch branches do the same thing, so kind does not change the result.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackRunnable implements Function0 {
    public final int kind;
    public final Function0 callback;

    public InvokeCallbackRunnable(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callback.invoke();
                break;
            }
            default: {
                callback.invoke();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
