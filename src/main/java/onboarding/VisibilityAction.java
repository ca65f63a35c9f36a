/*
 * Runs the node's onNextClick only while blockedState holds false; when it holds true, the call
 * does nothing but still returns Unit. The state is read at each invocation, so a later change
 * takes effect on the next click.
 */
package onboarding;

import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityAction implements Function0 {
    public final s0_2 blockedState;
    public final ProgressNode node;

    public VisibilityAction(s0_2 blockedState, ProgressNode node) {
        this.blockedState = blockedState;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.blockedState.getValue()).booleanValue()) {
            this.node.onNextClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
