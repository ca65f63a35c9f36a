package app.dispatch;

import com.inmobi.media.Rk;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.po0;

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
                return am2.u((am2) this.value);
            case 1:
                return po0.C((po0) this.value);
            case 2:
                return Rk.a((Rk) this.value);
            case 3:
                return HandleInvocationsFromAdViewer.L((HandleInvocationsFromAdViewer) this.value);
            // Kinds 4 and above run the wrapped Function0, discard its result and return Unit.
            default:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
        }
    }
}
