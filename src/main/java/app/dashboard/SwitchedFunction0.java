package app.dashboard;

import androidx.compose.runtime.State;

// import com.inmobi.media.n1_2; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rl2; (SDK internal, not in the build)

/**
 * Function0 whose action is fixed by caseIndex at construction. target must have the type that
 * case casts it to, or invoke throws ClassCastException.
 */
public final class SwitchedFunction0 implements Function0 {
    public final int caseIndex;
    public final Object target;

    public SwitchedFunction0(Object target, int caseIndex) {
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
                // return bx2.I1((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return rl2.g((rl2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return n1_2.e((n1_2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4:
                // The list is read through getValue() on every call, so the size returned always
                // matches the current state.
                return ((List) ((State) target).getValue()).size();
            default:
                // return ServiceProvider.D1((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
