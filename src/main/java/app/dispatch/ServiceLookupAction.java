package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind fixes target's type: 0 needs a bx2, 1 needs an s0_2 state, and anything else needs a
 * ServicesRegistry.
 */
public final class ServiceLookupAction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceLookupAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.W0((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // ServicesRegistry registry = (ServicesRegistry) this.target;
                // return ServiceProvider.q1(registry);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
