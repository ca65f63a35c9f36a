/*
 * Supplies a value chosen by kind, with no captured state: kind 0 calls hc0.b() and any other kind
 * DefaultProviders.provideAlternative(), anew on each invoke.
 */
package app.dispatch;

import defaults.DefaultProviders;

import kotlin.jvm.functions.Function0;

import yads.hc0;

public final class DefaultFunction0 implements Function0 {
    public final int kind;

    public DefaultFunction0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return hc0.b();
            default:
                return DefaultProviders.provideAlternative();
        }
    }
}
