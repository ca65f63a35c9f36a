package app.dashboard.ui;

// import com.inmobi.media.Rk; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)

/**
 * kind picks the branch, and target must have the type that branch casts to. Every kind other than
 * 0 to 2 is treated as HandleInvocationsFromAdViewer.
 */
public final class AdViewerAction implements Function0 {
    public final int kind;
    public final Object target;

    public AdViewerAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((androidx.compose.foundation.lazy.grid.LazyGridState) target).getLayoutInfo();
            case 1:
                // return am2.F((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return Rk.e((Rk) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return HandleInvocationsFromAdViewer.D((HandleInvocationsFromAdViewer) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
