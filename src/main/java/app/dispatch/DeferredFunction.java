/*
 * Function1 that captures five values and, on each invoke, passes them together with the input
 * value to sk1.a, returning its result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.dt;
import yads.nk1;
import yads.qy1;
import yads.sk1;
import yads.y91;

public final class DeferredFunction implements Function1 {
    public final sk1 first;
    public final y91 second;
    public final dt third;
    public final nk1 fourth;
    public final qy1 fifth;

    /**
     * The parameter order differs from the call order: first and second come last here but lead in
     * the call to sk1.a.
     */
    public DeferredFunction(dt scope, nk1 filter, qy1 settings, sk1 first, y91 second) {
        this.first = first;
        this.second = second;
        this.third = scope;
        this.fourth = filter;
        this.fifth = settings;
    }

    @Override
    public final Object invoke(Object inputValue) {
        return sk1.a(first, second, third, fourth, fifth, inputValue);
    }
}
