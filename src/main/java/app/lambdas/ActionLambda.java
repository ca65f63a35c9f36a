/*
 * Treats an untyped target as a no-argument action chosen by kind. Kind 0 passes true to the
 * target as a Function1. Kinds other than 0 and 1 call the target as a Function0. Both of those
 * paths return Unit, and a target of the wrong type throws ClassCastException.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.ul2; (SDK internal, not in the build)

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1)this.target).invoke(true);
                return Unit.INSTANCE;
            case 1:
                // return ul2.h((ul2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
