/*
 * Zero-argument callback keyed by kind: 0 yields Unit, 1 returns Mb_2.F0(), and any other value
 * builds a new Kd.d_2 on each call.
 */
package app.onboarding2;

import com.ironsource.Mb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondarySupplier implements Function0 {
    public final int kind;

    public SecondarySupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Mb_2.F0();
            default:
                return new Kd.d_2();
        }
    }
}
