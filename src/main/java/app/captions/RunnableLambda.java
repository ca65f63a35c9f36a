/*
 * Wraps an action behind Function0; invoke calls the action once and returns Unit.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public RunnableLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches do the same thing, so kind has no effect on the result; a null action
        // throws NullPointerException in any branch.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
