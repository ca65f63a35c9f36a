package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind 0 delegates to bx2, kind 1 resolves from a ServicesRegistry, and any other kind clears an
 * s0_2 state.
 */
public final class ServiceFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.g1((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // ServicesRegistry registry = (ServicesRegistry) this.target;
                // return ServiceProvider.A3(registry);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
