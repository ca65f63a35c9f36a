package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which factory call supplies the result. */
public final class SwitchSupplierTwo implements Function0 {
    public final int kind;

    public SwitchSupplierTwo(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses the gm2 factory; every other kind uses h0_2.t.
        switch (kind) {
            case 0: return yads.gm2.c();
            default: return c3.h0_2.t();
        }
    }
}
