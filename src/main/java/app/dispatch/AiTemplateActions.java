package app.dispatch;

// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

/**
 * Targets by index: 0 an am2, 1 a compose state, anything else HandleInvocationsFromAdViewer.
 */
public final class AiTemplateActions implements Function0 {
    public final int caseIndex;
    public final Object target;

    public AiTemplateActions(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return am2.l((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                // Case 1 only ever sets the state to true.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                // return HandleInvocationsFromAdViewer.z((HandleInvocationsFromAdViewer) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
