package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.rd0;

/**
 * Stateless supplier that picks by kind. Kind 1 builds a new nf.f_2 on every call, and any kind
 * above 1 returns Unit.
 */
public final class IndexedSupplier1 implements Function0 {
    public final int kind;

    public IndexedSupplier1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return rd0.m();
            case 1:
                return new nf.f_2<>(
                        nf.T0_2.a);
            default:
                return Unit.INSTANCE;
        }
    }
}
