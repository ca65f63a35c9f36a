/*
 * Maps one argument by kind: kind 0 passes it to cb1.a, and any other kind unboxes it as an
 * Integer for E6_2.a, so a null or non-Integer argument throws.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.cb1;

public final class IntMapper implements Function1 {
    public final int kind;

    public IntMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return cb1.a(obj);
            default:
                return com.inmobi.media.E6_2.a(((Integer) obj).intValue());
        }
    }
}
