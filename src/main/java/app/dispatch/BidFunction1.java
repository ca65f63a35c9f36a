/*
 * Adapts a captured target and a kind number to Function1, passing the call argument together with
 * the target to one of two static methods.
 */
package app.dispatch;

import io.bidmachine.BidMachine;

import kotlin.jvm.functions.Function1;

import yads.g62;
import yads.zl2;

public final class BidFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public BidFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 sends the target as a zl2 and the argument as a g62 to zl2.c; any other kind
        // needs a Boolean target for BidMachine.j.
        switch (i) {
            case 0:
                return zl2.c((zl2) obj2, (g62) obj);
            default:
                return BidMachine.j((Boolean) obj2, (io.bidmachine.internal.A_2) obj);
        }
    }
}
