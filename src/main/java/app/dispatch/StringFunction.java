/*
 * One-argument function that casts its input to String and returns k31.a of it.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.k31;

public final class StringFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return k31.a((String) obj);
    }
}
