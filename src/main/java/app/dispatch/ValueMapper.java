/*
 * Function1 that passes its argument unchanged to gh1.a and returns the result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.gh1;

public final class ValueMapper implements Function1 {
    @Override
    public final Object invoke(Object e) {
        return gh1.a(e);
    }
}
