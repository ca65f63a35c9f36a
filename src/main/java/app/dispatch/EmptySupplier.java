/*
 * Kotlin no-argument function that returns whatever re0.b produces on each call.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.re0;

public final class EmptySupplier implements Function0 {
    @Override
    public final Object invoke() {
        return re0.b();
    }
}
