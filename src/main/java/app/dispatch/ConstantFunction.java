/*
 * Zero-argument function whose result depends only on the kind fixed at construction: kind 0
 * returns gm2.b(), kind 1 returns Unit, and any other kind returns ProviderFactory.create().
 */
package app.dispatch;

import app.providers.ProviderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.gm2;

/** Zero-argument function; {@code kind} selects the value it returns. */
public final class ConstantFunction implements Function0 {
    public final int kind;

    public ConstantFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
switch (switchingField) {
    case 0:
        return gm2.b();
    case 1:
        return Unit.INSTANCE;
    // Negative kinds and any kind above 1 land here.
    default:
        return ProviderFactory.create();
}
    }
}
