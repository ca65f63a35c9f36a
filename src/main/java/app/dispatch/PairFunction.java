/*
 * kind picks the behaviour of this Function1. Kinds 0 and 1 forward to ak5.a and tj1.b. Kind 2
 * draws with a progress value read from a callback. Any other kind builds a new state through a
 * function and merges part of it into the shared static v0.l_2.d under a lock.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.ak5;
import yads.bz4;
import yads.k31;
import yads.tj1;

public final class PairFunction implements Function1 {
    public final int kind;
    public final Object target;

    public PairFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ak5.a((ak5) this.target, (String) value);
            case 1:
                return tj1.b((bz4) this.target, (k31) value);
            case 2:
                Function0 progressProvider = (Function0) this.target;
                b1.L_2 drawWithContent = (b1.L_2) value;
                // The callback is called on every invocation, so the progress is read fresh each
                // time. It must return a Number.
                Object progress = progressProvider.invoke();
                // A NaN progress is reported as 0.
                Float progressValue = (Float) (Float.isNaN(((Number) progress).floatValue()) ? null : progress);
                // The value is passed with 0 and a 0-to-1 float pair to build a b1.k_2, which goes
                // to b1.I_2.d with the draw scope.
                b1.I_2.d(drawWithContent, new b1.k_2(progressValue != null ? progressValue.floatValue() : 0.0f, 0, new Ne.c_2(0.0f, 1.0f)));
                return Unit.INSTANCE;
            default:
                v0.f_2 new_state = (v0.f_2) ((Function1) this.target).invoke((v0.j_2) value);
                // The lock on v0.l_2.c covers the read-modify-write of v0.l_2.d, so two concurrent
                // calls cannot overwrite each other's update.
                synchronized (v0.l_2.c) {
                    v0.l_2.d = v0.l_2.d.p(new_state.g());
                }
                return new_state;
        }
    }
}
