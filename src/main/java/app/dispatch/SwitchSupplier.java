/*
 * Supplies a value picked by kind from static factory calls. Kind 1 passes Boolean.FALSE to
 * androidx.compose.runtime.A1_2.h, and any kind other than 0, 1 or 2 returns ServiceProvider.n3().
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which factory call supplies the result. */
public final class SwitchSupplier implements Function0 {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return yads.xd3.c();
            case 1: return androidx.compose.runtime.A1_2.h(java.lang.Boolean.FALSE);
            case 2: return c3.h0_2.M();
            default: return com.unity3d.services.core.di.ServiceProvider.n3();
        }
    }
}
