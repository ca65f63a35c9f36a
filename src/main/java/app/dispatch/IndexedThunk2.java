package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rl2; (SDK internal, not in the build)

/**
 * Function0 that picks by kind. Any kind other than 0 or 1 sets the boolean state in target to
 * true and returns Unit.
 */
public final class IndexedThunk2 implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedThunk2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return bx2.F1((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rl2.c((rl2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                ((MutableState<Boolean>) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
