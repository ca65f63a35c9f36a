package app.dispatch;

// import com.unity3d.ads.core.data.model.AdObject; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

/**
 * Targets by index: 0 am2, 1 po0, 2 a Function0, 3 a compose state. The default expects an
 * AdObject.
 */
public final class MainActions implements Function0 {
    public final int caseIndex;
    public final Object target;

    public MainActions(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return am2.a((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.d((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2: {
                Function0 function = (Function0) target;
                // A null function is tolerated: the case does nothing but still returns Unit.
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                // Case 3 only ever sets the state to false.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
                // return HandleInvocationsFromAdViewer.S((AdObject) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
