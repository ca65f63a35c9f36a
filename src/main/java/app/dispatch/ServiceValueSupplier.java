package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import java.util.List;

import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)

/**
 * Picks a call by caseIndex and casts target to match it. Case 2 returns the list size boxed as an
 * Integer.
 */
public final class ServiceValueSupplier implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ServiceValueSupplier(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return bx2.J0((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rd0.a((rd0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return ((List) target).size();
            // Every index other than 0 to 2 lands here.
            default:
                // return ServiceProvider.y1((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
