/*
 * Function0 that captures an owner and three arguments and, when invoked, returns le5.a applied to
 * them in field order.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.dd4;
import yads.gp2;
import yads.le5;
import yads.wl5;

public final class DeferredInvocation implements Function0 {
    public final le5 owner;
    public final dd4 first;
    public final wl5 second;
    public final Object third;

    /**
     * The gp2 argument is stored in a dd4 field, so gp2 must be assignable to dd4.
     */
    public DeferredInvocation(le5 owner, gp2 first, wl5 second, Object third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        return le5.a(owner, first, second, third);
    }
}
