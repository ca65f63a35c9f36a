package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.kl2; (SDK internal, not in the build)
// import yads.ql2; (SDK internal, not in the build)

public final class ZeroArgFunction implements Function0 {
    public final int mode;
    public final Object target;

    public ZeroArgFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object response;
        // Modes 0 and 1 return a value. Other modes run target as a Function0, discard its result
        // and return Unit.
        switch (mode) {
            case 0:
                // response = kl2.d((kl2)target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // response = ql2.b((ql2)target);
                // break;
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((Function0)target).invoke();
                response = Unit.INSTANCE;
        }
        return response;
    }
}
