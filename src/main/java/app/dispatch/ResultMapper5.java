/*
 * Kotlin one-argument function that returns cg1.a applied to its argument.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.cg1;

public final class ResultMapper5 implements Function1 {

    @Override
    public final Object invoke(Object obj) {

        return cg1.a(obj);
    }
}
