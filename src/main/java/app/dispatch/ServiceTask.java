package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

public final class ServiceTask implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // kind 0 returns bx2.T's result, kind 1 runs a Function0, and any other kind queries the
        // services registry.
        if (i != 0) {
            if (i != 1) {
                // return ServiceProvider.D2((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
        }
        // return bx2.T((bx2) this.target);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
