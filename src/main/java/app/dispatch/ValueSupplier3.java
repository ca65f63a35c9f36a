package app.dispatch;

// import com.google.firebase.ai.type.LiveSession; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)
// import yads.tu1; (SDK internal, not in the build)

/**
 * Function0 with five actions chosen by type; the target must match the type's expected class, or
 * invoke throws ClassCastException.
 */
public final class ValueSupplier3 implements Function0 {
    public final int type;
    public final Object target;

    public ValueSupplier3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // return am2.f((am2) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return po0.H((po0) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return tu1.a((tu1) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Sets the state to true and returns Unit instead of a value.
            case 3:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Every type above 3 lands here.
            default:
                // return LiveSession.a((LiveSession) this.target);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
