package app.dispatch;

import app.talnedor.ui2.BackgroundOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)
// import yads.n51; (SDK internal, not in the build)

/**
 * Kind 0 delegates to bx2, kind 1 calls n51.a with a null first argument, and other kinds send a
 * blur option to target.
 */
public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.V0((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return n51.a(null, (n51) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((Function1) this.target).invoke(new BackgroundOption.Blur(8.0f));
                return Unit.INSTANCE;
        }
    }
}
