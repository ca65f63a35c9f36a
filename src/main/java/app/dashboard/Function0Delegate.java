/*
 * Adapts a stored target to Function0, with caseIndex choosing the behavior: index 0 runs the
 * target as a Function0 and returns Unit, and any other index throws
 * UnsupportedOperationException.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

public final class Function0Delegate implements Function0 {
    public final int caseIndex;
    public final Object target;

    /**
     * Arguments come in target-then-index order, the reverse of the field order.
     */
    public Function0Delegate(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                // return bx2.S1((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
