/*
 * Returns one of four values by kind: three delegate to static getters on am2, po0 and Rk, and any
 * other kind reads the value field of a ValueHolder.
 */
package app.dispatch;

import com.inmobi.media.Rk;

import holder.ValueHolder;

import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.po0;

public final class SwitchGetter0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchGetter0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return am2.w((am2) this.target);
            case 1:
                return po0.g((po0) this.target);
            case 2:
                return Rk.b((Rk) this.target);
            default:
                // The field is read when invoked, so a later change to the holder's value is seen.
                return ((ValueHolder) this.target).value;
        }
    }
}
