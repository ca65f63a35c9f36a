/*
 * Kotlin one-argument function returning rz0.d applied to its argument.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.rz0;

public final class ValueConverter3 implements Function1 {

    @Override
    public final Object invoke(Object obj) {

        return rz0.d(obj);
    }
}
