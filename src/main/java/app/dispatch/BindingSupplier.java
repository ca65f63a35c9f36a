/*
 * Defers one of three static calls on the held value until invoke. Kind 0 goes to bx2.W1, kind 1
 * to xl2.a and every other kind to B_2.q, returning that call's result.
 */
package app.dispatch;

import com.ironsource.B_2;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.xl2;

public final class BindingSupplier implements Function0 {

    public final int kind;
    public final Object value;

    public BindingSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return bx2.W1((bx2) this.value);
            case 1:
                return xl2.a((xl2) this.value);
            default:
                return B_2.q((B_2) this.value);
        }
    }
}
