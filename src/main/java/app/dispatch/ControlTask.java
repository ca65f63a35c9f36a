package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

import onboarding.JourneyIntroNode;
import androidx.compose.runtime.MutableState;

public final class ControlTask implements Function0 {
    public final int kind;
    public final Object target;

    public ControlTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values outside 0 to 3 treat target as a Function0.
        switch (this.kind) {
            case 0:
                // return bx2.O0((bx2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((JourneyIntroNode) this.target).getOnNextClick().invoke();
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // return ServiceProvider.T((ServicesRegistry) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
