/*
 * Supplies a value chosen by kind, with no captured state, calling the provider anew on each
 * invoke.
 */
package app.dispatch;

import defaults.DefaultProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.hc0;

public final class DefaultValueFunction0 implements Function0 {
    public final int kind;

    public DefaultValueFunction0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns hc0.a() and kind 1 DefaultProviders.provideDefault(); any other kind does
        // nothing and returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return hc0.a();
            case 1:
                return DefaultProviders.provideDefault();
            default:
                return Unit.INSTANCE;
        }
    }
}
