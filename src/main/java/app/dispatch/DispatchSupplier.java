package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// import yads.fr5; (SDK internal, not in the build)
// import yads.hr5; (SDK internal, not in the build)

/**
 * Function0 dispatching on type; the target and argument classes depend on the type, and a
 * mismatch throws ClassCastException on invoke.
 */
public final class DispatchSupplier implements Function0 {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchSupplier(int i, Object obj, Object argument) {
        this.type = i;
        this.target = obj;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // return hr5.a((hr5) this.target, (fr5) this.argument);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Any type other than 0 sets both states to false.
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
