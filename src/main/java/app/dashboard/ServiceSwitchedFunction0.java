package app.dashboard;

import onboarding.DoYouKnowNode;

// import com.inmobi.media.n1_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.gm2; (SDK internal, not in the build)
// import yads.rl2; (SDK internal, not in the build)

/**
 * Uses the same dispatch as SwitchedFunction0 with its own case table. Any index outside 0 to 5
 * falls to the ServicesRegistry case, so target must then be a ServicesRegistry.
 */
public final class ServiceSwitchedFunction0 implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ServiceSwitchedFunction0(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                // return bx2.J1((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return gm2.a((gm2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return rl2.b((rl2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4:
                {
                    ((DoYouKnowNode) target).getOnNextClick().invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                // return n1_2.a((n1_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return ServiceProvider.V2((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
