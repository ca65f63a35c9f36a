/*
 * Supplies a value on demand, chosen by the type code at construction. Code 0 returns gq4.a() and
 * any other code returns DefaultProvider.provide(). Each invoke calls again instead of caching.
 */
package app.dispatch;

import app.providers.DefaultProvider;

import kotlin.jvm.functions.Function0;

import yads.gq4;

public final class DefaultSupplier2 implements Function0 {
    public final int type;

    public DefaultSupplier2(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return gq4.a();
            default:
                return DefaultProvider.provide();
        }
    }
}
