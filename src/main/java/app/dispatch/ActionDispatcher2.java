package app.dispatch;

import app.onboarding.OnboardingVideoNode;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kind 0 delegates to bx2, 1 fires onboarding's next click, 2 clears a state, 3 runs target, and
 * others resolve from a ServicesRegistry.
 */
public final class ActionDispatcher2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return bx2.r2((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((OnboardingVideoNode) this.target).onNextClick.invoke();
                return Unit.INSTANCE;
            case 2:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // ServicesRegistry registry = (ServicesRegistry) this.target;
                // return ServiceProvider.m3(registry);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
