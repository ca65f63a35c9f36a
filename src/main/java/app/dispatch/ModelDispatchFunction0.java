package app.dispatch;

// import com.inmobi.media.Rk; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.dm2; (SDK internal, not in the build)

/**
 * Kinds 0–3 are explicit. Every other value casts target to HandleInvocationsFromAdViewer.
 */
public final class ModelDispatchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ModelDispatchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return am2.G((am2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return dm2.i((dm2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return Rk.j((Rk) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Sets the state to TRUE, the opposite of the default branch in DispatchFunction02,
            // which sets the same state type to FALSE.
            case 3:
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // return HandleInvocationsFromAdViewer.G((HandleInvocationsFromAdViewer) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
