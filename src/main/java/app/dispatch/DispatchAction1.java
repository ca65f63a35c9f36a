package app.dispatch;

import androidx.compose.runtime.MutableState;

// import com.unity3d.ads.core.data.model.AdObject; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

/**
 * Zero-argument action chosen by kind. The target must match the cast made by the chosen case.
 */
public final class DispatchAction1 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return am2.d((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.m((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((MutableState) target).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                // return HandleInvocationsFromAdViewer.b((AdObject) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
