/*
 * Runs a wrapped Function0 and returns Unit; kind 0, kind 1 and every other kind take paths with
 * the same body.
 */
package app.talnedor.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        Function0 function = action;
        // Each case and the fall-through invoke the action once, so kind does not change the
        // outcome.
        switch (_kind) {
            case 0: {
                function.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                function.invoke();
                return Unit.INSTANCE;
            }
        }
        function.invoke();
        // Whatever the wrapped action returns is discarded; callers always get Unit.
        return Unit.INSTANCE;
    }
}
