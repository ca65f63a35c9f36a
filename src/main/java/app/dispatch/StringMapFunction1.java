package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.m61;

/**
 * Casts the argument to String before calling m61.a, so a non-String argument throws.
 */
public final class StringMapFunction1 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return m61.a((String) obj);
    }
}
