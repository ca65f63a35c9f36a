/*
 * Runs a no-argument action chosen by kind. Kind 1 fires a JourneyIntroNode's next-click callback,
 * kind 0 throws UnsupportedOperationException, and any other kind invokes the target as a
 * Function0. Both working branches return Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

import onboarding.JourneyIntroNode;

public final class GroupTask implements Function0 {
    public final int kind;
    public final Object target;

    public GroupTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            ((JourneyIntroNode) this.target).getOnNextClick().invoke();
            return Unit.INSTANCE;
        }
        // return bx2.U0((bx2) this.target);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
