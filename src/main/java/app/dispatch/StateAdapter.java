package app.dispatch;

// import com.unity3d.ads.core.domain.events.LifecycleEventObserver; (SDK internal, not in the build)

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.d91; (SDK internal, not in the build)
// import yads.kl2; (SDK internal, not in the build)

public final class StateAdapter implements Function1 {
    public final int caseIndex;
    public final Object target;

    public StateAdapter(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        switch (caseIndex) {
            case 0:
                // return kl2.a((kl2) target, (d91) it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                List list = (List) it;
                // A null state turns this case into a no-op that still returns Unit. The argument
                // must be a List or null.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            }
            default:
                // The default case expects the argument to be a Throwable.
                // return LifecycleEventObserver.a((LifecycleEventObserver) target, (Throwable) it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
