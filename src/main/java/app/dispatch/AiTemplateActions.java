package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.am2;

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
                return am2.l((am2) target);
            case 1: {
                androidx.compose.runtime.s0_2 state = (androidx.compose.runtime.s0_2) target;
                int stable = AiTemplateActivity.$stable;
                // Case 1 only ever sets the state to true.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                return HandleInvocationsFromAdViewer.z((HandleInvocationsFromAdViewer) target);
        }
    }
}
