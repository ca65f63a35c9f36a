/*
 * For kind 0, returns dm2.a of the captured dm2 and the argument. For any other kind, it passes
 * the argument to the captured a0.w0_2's b method and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.dm2;
import yads.sm3;

public final class KindedFunction6 implements Function1 {
    public final int kind;
    public final Object value;

    /**
     * The parameter order is value then kind, the reverse of the field order.
     */
    public KindedFunction6(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return dm2.a((dm2) this.value, (sm3) arg);
            default:
                ((a0.w0_2) this.value).b((k1.j_2) arg);
                return Unit.INSTANCE;
        }
    }
}
