/*
 * Wraps a Function0 and runs it on invoke, returning Unit instead of the wrapped action's own
 * result.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunFunctionAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public RunFunctionAction(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 function0 = this.action;
        // Both branches do the same thing, so any kind value, negatives included, just runs action
        // once.
        switch (kind) {
            case 0: {
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                function0.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
