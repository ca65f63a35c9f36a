/*
 * Defers a static call on the held value until invoke. Kind 0 returns po0.N of a po0, and any
 * other kind returns Rk.l of an Rk.
 */
package app.dispatch;

import com.inmobi.media.Rk;

import kotlin.jvm.functions.Function0;

import yads.po0;

public final class ValueSupplier22 implements Function0 {

    public final int kind;
    public final Object value;

    public ValueSupplier22(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return po0.N((po0) this.value);
            default:
                return Rk.l((Rk) this.value);
        }
    }
}
