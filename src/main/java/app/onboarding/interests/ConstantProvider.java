/*
 * Constant supplier in which kind 0 returns Unit with no side effect and every other kind throws
 * UnsupportedOperationException, so only kind 0 completes normally.
 */
package app.onboarding.interests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final /* synthetic */ class ConstantProvider implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the shared Unit instance, so repeated calls allocate nothing.
                return Unit.INSTANCE;
            case 1:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // The ad SDK's factory, with an explicit null scope.
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
