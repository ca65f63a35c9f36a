package app.language.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public DualAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Every kind runs the action exactly once and returns Unit, so kind does not change
        // behaviour.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                result = Unit.INSTANCE;
                break;
            default:
                this.action.invoke();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
