/*
 * Casts the argument to String and maps it through the static mk1.a.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.mk1;

public final class StringMapFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return mk1.a((String)p1);
    }
}
