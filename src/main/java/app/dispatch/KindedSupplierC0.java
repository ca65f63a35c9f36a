package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

/**
 * value's type must match kind, because each branch casts it differently.
 */
public final class KindedSupplierC0 implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplierC0(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return am2.t((am2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.y((po0) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            default:
                // Reads the field at call time, so later changes to it are seen.
                return ((OthersUIStateControlsViewModel) this.value).getBottomNavIndex();
        }
    }
}
