/*
 * Wraps one target object as a no-argument action whose kind, fixed at construction, picks what
 * invoke does with it. Kind 0 returns the current layout info of a lazy grid state and kind 2 that
 * of a lazy list state. Any kind outside 0 to 3 runs the target as a Function0 and returns Unit.
 */
package app.dashboard.ui;

// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast to the type its kind expects, so a mismatched pair throws
        // ClassCastException on invoke.
        switch (kind) {
            case 0:
                return ((androidx.compose.foundation.lazy.grid.LazyGridState) target).getLayoutInfo();
            case 1:
                // return am2.j((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return ((androidx.compose.foundation.lazy.LazyListState) target).getLayoutInfo();
            case 3:
                // return HandleInvocationsFromAdViewer.w((HandleInvocationsFromAdViewer) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
