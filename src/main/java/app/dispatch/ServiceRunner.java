package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.GoViralNode;

// import yads.bx2; (SDK internal, not in the build)

public final /* synthetic */ class ServiceRunner implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ServiceRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Target must have the type its kind expects, or the cast throws.
        switch (this.kind) {
            case 0:
                // return bx2.m1((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // The callback field is read when the action runs, so whatever it holds at that moment
            // is invoked.
            case 1:
                ((GoViralNode) this.target).getOnNextClick().invoke();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.H((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
