package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Uses the same kind/target scheme. Kinds 0–2 are explicit, and any other value casts target to
 * ServicesRegistry.
 */
public final class ServiceDispatchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceDispatchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return bx2.K((bx2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // target is called with the fixed string "Close". Its result is dropped and Unit is
            // returned.
            case 1:
                ((Function1) obj).invoke("Close");
                return Unit.INSTANCE;
            case 2:
                // return com.inmobi.media.Xn.n((com.inmobi.media.Xn) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.k1((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
