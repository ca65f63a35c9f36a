/*
 * Function1 that passes each argument unchanged to rh1.b and returns its result; it holds no
 * state.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.rh1;

public final class ValueMapper3 implements Function1 {
    public ValueMapper3() {
    }

    @Override
    public final Object invoke(Object it) {
        return rh1.b(it);
    }
}
