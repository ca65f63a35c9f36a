/*
 * Stateless zero-argument function that returns gm2.g() on every call.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.gm2;

public final class LazyGetterFunction implements Function0 {

    @Override
    public final Object invoke() {
        return gm2.g();
    }
}
