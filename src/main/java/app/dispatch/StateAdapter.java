package app.dispatch;

import com.unity3d.ads.core.domain.events.LifecycleEventObserver;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.d91;
import yads.kl2;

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
                return kl2.a((kl2) target, (d91) it);
            case 1: {
                androidx.compose.runtime.s0_2 state = (androidx.compose.runtime.s0_2) target;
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
                return LifecycleEventObserver.a((LifecycleEventObserver) target, (Throwable) it);
        }
    }
}
