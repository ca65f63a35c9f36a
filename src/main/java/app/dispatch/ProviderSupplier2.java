package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.s02; (SDK internal, not in the build)
// import yads.y81; (SDK internal, not in the build)

/**
 * The kind picks the call. Kind 3 runs the target only for its effect and returns Unit, and any
 * kind above 3 uses ServiceProvider.i3.
 */
public final class ProviderSupplier2 implements Function0 {
    public final Object target;
    public final int kind;

    public ProviderSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return bx2.r((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return s02.a((s02) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return y81.b((y81) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.i3((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
