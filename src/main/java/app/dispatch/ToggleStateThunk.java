/*
 * Zero-argument function acting on its target by kind: a static delegation, the negation of a
 * C0_2's B flag, or calling a Function1 with false.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.bx2;

public final class ToggleStateThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleStateThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.K0((bx2) this.target);
            case 1:
                // Reads B once at call time, so the returned Boolean does not follow later changes
                // to the flag.
                return Boolean.valueOf(!((app.ui2.C0_2) this.target).B);
            default:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
