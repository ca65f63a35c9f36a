package app.dispatch;

// import com.ironsource.n5_2; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.kl2; (SDK internal, not in the build)

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the other dispatch classes here.
     */
    public SwitchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return kl2.a((kl2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Kind 1 runs the wrapped function, drops its result and always returns Unit.
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                // return n5_2.u((n5_2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
