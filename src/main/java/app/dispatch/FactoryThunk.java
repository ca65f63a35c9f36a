/*
 * Supplier returning oe0.a() when kind is 0 and com.inmobi.media.yc.a() for every other kind
 * value.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.oe0;

public final class FactoryThunk implements Function0 {
    public final int kind;

    public FactoryThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> oe0.a();
            default -> com.inmobi.media.yc.a();
        };
    }
}
