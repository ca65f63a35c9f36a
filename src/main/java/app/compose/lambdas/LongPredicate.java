/*
 * A predicate over Long values whose test depends on mode. The file also has a static helper that
 * adds a scaled dimension to a modifier.
 */
package app.compose.lambdas;

import app.talnedor.processors.ScreenDimensionsKt;

import yads.gh1;
import yads.ri1;
import yads.z95;

public final class LongPredicate implements z95 {
    public final int mode;

    public LongPredicate(int i) {
        this.mode = i;
    }

    /**
     * The dimen is first turned into dp by ScreenDimensionsKt.scaledDp with this composer and
     * flags. The result goes through Q.f_2.b and is then chained onto modifier by A0.h_2.a.
     */
    public static w0.l_2 modifierWithDimen(int dimen, androidx.compose.runtime.p_2 composer, int flags, w0.l_2 modifier) {
        return A0.h_2.a(modifier, Q.f_2.b(ScreenDimensionsKt.scaledDp(dimen, composer, flags)));
    }

    @Override
    public boolean a(Object obj) {
        int i = this.mode;
        Long value = (Long) obj;
        // Mode 1 unboxes the value, so a null obj throws NullPointerException there. Every other
        // mode, including 0, passes the boxed Long to ri1.a.
        switch (i) {
            case 1:
                return gh1.a(value.longValue());
            default:
                return ri1.a(value);
        }
    }
}
