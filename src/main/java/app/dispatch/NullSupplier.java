/*
 * Zero-argument supplier whose every call returns l54.a().
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.l54;

public final class NullSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return l54.a();
    }
}
