/*
 * Adapts two static helpers that each take four values to Function1, holding three captured values
 * and taking the fourth from invoke. Kind 0 forwards to sj1.a with the yj1, oj1 and qy1 captures
 * plus the raw argument. Any other kind forwards to xb_2.a, so there second must be a String and
 * the call argument a Throwable.
 */
package app.dispatch;

import com.inmobi.media.xb_2;

import kotlin.jvm.functions.Function1;

import yads.oj1;
import yads.qy1;
import yads.sj1;
import yads.yj1;

public final class ArgFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ArgFunction(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return sj1.a((yj1) first, (oj1) second, (qy1) third, obj);
            default:
                return xb_2.a((xb_2) first, (String) second, (Re.P0_2) third, (Throwable) obj);
        }
    }
}
