/*
 * Maps any input through nf1.a and returns that result on each invoke.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.nf1;

public final class ResultMapper4 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return nf1.a(input);
    }
}
