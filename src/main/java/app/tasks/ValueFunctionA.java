/*
 * Adapts di.a to a Kotlin one-argument function; the input must be a String or the cast throws.
 */
package app.tasks;

import com.inmobi.media.di;

import kotlin.jvm.functions.Function1;

public final class ValueFunctionA implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return di.a(str);
    }
}
