/*
 * Zero-argument callback that runs the wrapped action and returns Unit. Both switch branches
 * invoke the action the same way, so every kind value behaves alike.
 */
package app.search.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public IndexedAction(int kind, Function0 function0) {
        this.kind = kind;
        action = function0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
