package app.dispatch;

// import com.inmobi.media.Rk; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

/**
 * value's type must match kind, because each branch casts it differently.
 */
public final class KindedSupplierD0 implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplierD0(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return am2.u((am2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.C((po0) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return Rk.a((Rk) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return HandleInvocationsFromAdViewer.L((HandleInvocationsFromAdViewer) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Kinds 4 and above run the wrapped Function0, discard its result and return Unit.
            default:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
        }
    }
}
