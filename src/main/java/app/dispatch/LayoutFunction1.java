/*
 * One-argument Kotlin function whose kind selects one of two actions. Kind 0 passes a String to
 * y31.a; any other kind writes two values into the given layout scope.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.y31;

public final class LayoutFunction1 implements Function1 {
    public final int kind;

    public LayoutFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return y31.a((String) input);
            default:
                {
                    androidx.compose.ui.layout.J0_2 scope = (androidx.compose.ui.layout.J0_2) input;
                    // The upper 32 bits of the packed size hold the width
                    scope.F(app.material.C_2.f, (int) (scope.T().a() >> 32));
                    // The second value is always set to zero, whatever the measured size is.
                    scope.F(app.material.C_2.e, 0.0f);
                    return Unit.INSTANCE;
                }
        }
    }
}
