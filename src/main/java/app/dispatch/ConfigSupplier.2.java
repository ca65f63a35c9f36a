package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.he2;

public final class ConfigSupplier implements Function0 {
    public ConfigSupplier() {
    }

    /**
     * Calls he2.a() on every invoke; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        return he2.a();
    }
}
