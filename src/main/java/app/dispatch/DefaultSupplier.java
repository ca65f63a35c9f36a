/*
 * Supplier with no target. Kind 0 returns ih2.a(), and every other kind returns
 * com.ironsource.Q7_2.i().
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ih2;

public final class DefaultSupplier implements Function0 {
    public final int kind;

    /**
     * Only kind is stored, and it alone decides which static call runs.
     */
    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ih2.a();
            default:
                return com.ironsource.Q7_2.i();
        }
    }
}
