/*
 * Function0 that returns whatever he2.a() gives; it holds no state.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.he2;

public final class ConfigSupplier3 implements Function0 {
    public ConfigSupplier3() {
    }

    @Override
    public final Object invoke() {
        return he2.a();
    }
}
