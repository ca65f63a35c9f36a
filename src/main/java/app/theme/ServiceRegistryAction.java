package app.theme;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 runs target as a Function0 and returns Unit. Any other kind passes target to
 * ServiceProvider.H2 as a ServicesRegistry and returns the result; a mismatched target throws
 * ClassCastException.
 */
public final class ServiceRegistryAction implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceRegistryAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                // return ServiceProvider.H2((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
        }
    }
}
