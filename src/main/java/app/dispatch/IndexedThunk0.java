package app.dispatch;

// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

/**
 * Function0 that picks by kind, and the target's type must match the case. Kind 3 and above sets
 * the boolean state to false and returns Unit.
 */
public final class IndexedThunk0 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return am2.s((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.A((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return HandleInvocationsFromAdViewer.P((HandleInvocationsFromAdViewer) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((MutableState<Boolean>) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
