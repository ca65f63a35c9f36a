/*
 * A supplier chosen by kind. Kind 0 returns po0.b0 and kind 1 returns tl2.d for the captured
 * value, kind 2 passes the a field of an I8.G_2 to I8.J_2.b, and other kinds set an s0_2 to true
 * and return Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.po0;
import yads.tl2;

public final class KindedSupplierCh implements Function0 {
    public final int kind;
    public final Object value;

    public KindedSupplierCh(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return po0.b0((po0) this.value);
            case 1:
                return tl2.d((tl2) this.value);
            case 2:
                return I8.J_2.b(((I8.G_2) this.value).a);
            default:
                ((androidx.compose.runtime.s0_2) this.value).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
