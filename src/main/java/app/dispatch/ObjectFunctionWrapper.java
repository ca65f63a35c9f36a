/*
 * Function1 that passes each input to xj1.b unchanged and returns its result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.xj1;

public final class ObjectFunctionWrapper implements Function1 {
    @Override
    public final Object invoke(Object source) {
        return xj1.b(source);
    }
}
