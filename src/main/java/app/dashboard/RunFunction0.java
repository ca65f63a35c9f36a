/*
 * Runs the stored Function0 and returns Unit; all three switch branches are identical, so every
 * caseIndex, negative ones included, behaves the same.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunFunction0 implements Function0 {
    public final int caseIndex;
    public final Function0 action;

    public RunFunction0(int caseIndex, Function0 action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Function0 action = this.action;
        switch (caseIndex) {
            case 0:
                {
                    // The action's own return value is dropped, and a null action fails with
                    // NullPointerException.
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
