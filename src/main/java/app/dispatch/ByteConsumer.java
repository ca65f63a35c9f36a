/*
 * kind picks the behaviour of this Function1. Kind 0 passes an Exception and a Function2 target to
 * t61.c. Kind 1 runs a Function0 callback and returns Unit. Any other kind appends ud.c_2.g's
 * result for a byte to a StringBuilder target.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.t61;

public final class ByteConsumer implements Function1 {
    public final int kind;
    public final Object target;

    public ByteConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return t61.c((Function2) this.target, (Exception) value);
            case 1:
                Function0<Unit> onKeyboardActionPerformed = (Function0<Unit>) this.target;
                // The cast still checks the argument, so a value that is not a C0.d_2 throws
                // before the callback runs.
                C0.d_2 it = (C0.d_2) value;
                onKeyboardActionPerformed.invoke();
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so target must be a StringBuilder and
            // value a Byte.
            default:
                ((StringBuilder) this.target).append(ud.c_2.g(((Byte) value).byteValue()));
                return Unit.INSTANCE;
        }
    }
}
