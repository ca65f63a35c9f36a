/*
 * Wraps one Function0 and runs it on invoke, returning Unit; both switch branches do the same
 * thing, so caseIndex has no effect on the result.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoubleRunFunction0 implements Function0 {
    public final int caseIndex;
    public final Function0 action;

    public DoubleRunFunction0(int caseIndex, Function0 action) {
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
                    // Any value the action returns is discarded, and a null action fails with
                    // NullPointerException.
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
