package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.hm2; (SDK internal, not in the build)

public final class InitThunk implements Function0 {
    public final int kind;
    public final Object target;

    public InitThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 3 delegate to helpers. Kind 2 runs a Function0 target and yields Unit.
        return switch (this.kind) {
            // case 0 -> bx2.D2((bx2) this.target);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> hm2.a((hm2) this.target);
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2 -> InitThunk.runAction((Function0) this.target);
            // default -> ServiceProvider.s((ServicesRegistry) this.target);
            default -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        };
    }

    /**
     * The action's own result is discarded.
     */
    private static Unit runAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
