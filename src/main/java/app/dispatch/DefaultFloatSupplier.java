package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.re0;

/**
 * Kind 0 returns re0.c(); other kinds return the result of I0_2.a(0.0f).
 */
public final class DefaultFloatSupplier implements Function0 {

    public final int kind;

    public DefaultFloatSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                return re0.c();
            default:
                return androidx.compose.runtime.I0_2.a(0.0f);
        }
    }
}
