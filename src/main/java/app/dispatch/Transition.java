package app.dispatch;

// import com.google.firebase.ai.type.LiveSession; (SDK internal, not in the build)

import kotlin.jvm.internal.Intrinsics;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)

public final class Transition implements Function0 {
    public final int kind;
    public final Object target;

    public Transition(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // case 0 -> am2.c((am2) this.target);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> po0.z((po0) this.target);
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2 -> Transition.requireValue((androidx.compose.runtime.MutableState) this.target);
            // default -> LiveSession.b((LiveSession) this.target);
            default -> throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        };
    }

    /**
     * Returns the state's current value and treats null as an illegal state.
     */
    private static androidx.compose.ui.layout.LayoutCoordinates requireValue(androidx.compose.runtime.MutableState state) {
        androidx.compose.ui.layout.LayoutCoordinates value = (androidx.compose.ui.layout.LayoutCoordinates) state.getValue();
        if (value == null) {
            Intrinsics.throwIllegalState("Required value was null.");
            // Reached only if throwIllegalState returns. The explicit throw keeps the method from
            // ever returning null.
            throw new KotlinNothingValueException();
        }
        return value;
    }
}
