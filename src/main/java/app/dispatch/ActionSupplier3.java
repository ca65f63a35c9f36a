/*
 * Acts as a no-argument callback whose behaviour is chosen by the type code given at construction.
 * Any code other than 0 treats the target as a VideoNode, fires its next-click callback and
 * returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.VideoNode;

// import yads.bx2; (SDK internal, not in the build)

public final class ActionSupplier3 implements Function0 {
    public final int type;
    public final Object target;

    public ActionSupplier3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // return bx2.C1((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((VideoNode) this.target).getOnNextClick().invoke();
                return Unit.INSTANCE;
        }
    }
}
