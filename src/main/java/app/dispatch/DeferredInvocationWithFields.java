/*
 * Function0 that captures an owner and four arguments and, when invoked, returns the result of
 * le5.a called with them in field order.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.bc5;
import yads.cc5;
import yads.dc5;
import yads.dd4;
import yads.le5;
import yads.xf5;

public final class DeferredInvocationWithFields implements Function0 {
    public final le5 owner;
    public final bc5 first;
    public final cc5 second;
    public final dd4 third;
    public final Object fourth;

    /**
     * The xf5 and dc5 arguments land in fields typed cc5 and dd4, so the compiler requires them to
     * be assignable to those types.
     */
    public DeferredInvocationWithFields(le5 owner, bc5 first, xf5 second, dc5 third, Object fourth) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        return le5.a(owner, first, second, third, fourth);
    }
}
