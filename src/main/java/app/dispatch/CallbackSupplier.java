/*
 * Bundles four zero-argument callbacks in one Function0. The variant index chooses the callback,
 * and it runs against the one stored target.
 */
package app.dispatch;

import inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.bx2;

public final class CallbackSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public CallbackSupplier(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return bx2.C((bx2) this.target);
            case 1:
                // Variant 1 returns whatever the provider yields, so each invoke asks the provider
                // again.
                return ((Provider)this.target).get();
            case 2:
                ((Function1)this.target).invoke(-1);
                return Unit.INSTANCE;
            default:
                return com.ironsource.n5_2.p((com.ironsource.n5_2)this.target);
        }
    }
}
