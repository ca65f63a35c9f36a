package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.hj1; (SDK internal, not in the build)
// import yads.rz0; (SDK internal, not in the build)

/**
 * Kind picks the mapping, and obj must have the type its case casts to.
 */
public final class ValueMapperFn implements Function1 {
    public final int kind;

    public ValueMapperFn(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return hj1.a(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return rz0.f(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return ((androidx.compose.foundation.layout.WindowInsetsHolder) obj).getSystemBars();
            default:
                // Always passes 0 and returns Unit.
                app.compose.ComposeFromJava.setRole((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
        }
    }
}
