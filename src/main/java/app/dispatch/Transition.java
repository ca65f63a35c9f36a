package app.dispatch;

import com.google.firebase.ai.type.LiveSession;

import checks.Preconditions;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.po0;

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
            case 0 -> am2.c((am2) this.target);
            case 1 -> po0.z((po0) this.target);
            case 2 -> Transition.requireValue((androidx.compose.runtime.s0_2) this.target);
            default -> LiveSession.b((LiveSession) this.target);
        };
    }

    /**
     * Returns the state's current value and treats null as an illegal state.
     */
    private static androidx.compose.ui.layout.y_2 requireValue(androidx.compose.runtime.s0_2 state) {
        androidx.compose.ui.layout.y_2 value = (androidx.compose.ui.layout.y_2) state.getValue();
        if (value == null) {
            Preconditions.throwIllegalState("Required value was null.");
            // Reached only if throwIllegalState returns. The explicit throw keeps the method from
            // ever returning null.
            throw new KotlinNothingValueException();
        }
        return value;
    }
}
