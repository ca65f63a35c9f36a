/*
 * Defers a static call on the held value until invoke. Kind 0 returns kh0.a of a kh0, and any
 * other kind returns ul2.d of a ul2; a value of the wrong type fails with ClassCastException.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.kh0;
import yads.ul2;

public final class ValueSupplier4 implements Function0 {

    public final int kind;
    public final Object value;

    public ValueSupplier4(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return kh0.a((kh0) this.value);
            default:
                return ul2.d((ul2) this.value);
        }
    }
}
