/*
 * Maps an input through one of two static functions chosen by type. Code 0 passes it to ou0.a; any
 * other code casts it to k10 for z10.a.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.k10;
import yads.ou0;
import yads.z10;

public final class OptionalMapper implements Function1 {
    public final int type;

    public OptionalMapper(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                return ou0.a(input);
            default:
                return z10.a((k10) input);
        }
    }
}
