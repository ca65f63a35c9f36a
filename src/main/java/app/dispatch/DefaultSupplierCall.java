/*
 * Exposes the static de2.a() call as a stateless no-argument Kotlin function.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.de2;

public final class DefaultSupplierCall implements Function0 {
    public DefaultSupplierCall() {
    }

    @Override
    public final Object invoke() {
        return de2.a();
    }
}
