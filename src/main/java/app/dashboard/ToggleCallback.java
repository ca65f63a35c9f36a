/*
 * Dispatches invoke on caseIndex: 0 runs the target as a Function0, 1 returns bx2.R1 for it, and
 * any other index flips a ToggleState.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class ToggleCallback implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ToggleCallback(Object target, int caseIndex) {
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
            case 1:
                return bx2.R1((bx2) target);
            default:
                {
                    toggle.ToggleState holder = (toggle.ToggleState) target;
                    // onCheckedChange receives the negation of the current checked value, so
                    // checked true sends false; the holder's checked field itself is not written
                    // here.
                    holder.onCheckedChange.invoke(!holder.checked);
                    return Unit.INSTANCE;
                }
        }
    }
}
