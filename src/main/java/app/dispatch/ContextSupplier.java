/*
 * Returns le0.a() on every invoke, adding no logic of its own.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.le0;

public final class ContextSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return le0.a();
    }
}
