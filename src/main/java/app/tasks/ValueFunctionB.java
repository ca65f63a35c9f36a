/*
 * Adapts pi.a to a Kotlin one-argument function; any input whose type is not qi fails the cast.
 */
package app.tasks;

import com.inmobi.media.pi;
import com.inmobi.media.qi;

import kotlin.jvm.functions.Function1;

public final class ValueFunctionB implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        qi componentListener = (qi) obj;
        return pi.a(componentListener);
    }
}
