package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.g62; (SDK internal, not in the build)
// import yads.jl2; (SDK internal, not in the build)

/**
 * Kind 0 expects a jl2 target and a g62 argument.
 */
public final class LayoutStateSetter implements Function1 {
    public final int kind;
    public final Object target;

    public LayoutStateSetter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return jl2.c((jl2) this.target, (g62) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue((androidx.compose.ui.layout.LayoutCoordinates) obj);
                return Unit.INSTANCE;
        }
    }
}
