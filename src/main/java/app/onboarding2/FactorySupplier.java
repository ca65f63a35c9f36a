/*
 * Zero-argument callback keyed by kind: kinds 0 and 3 both yield Unit, 1 wraps T0_2.a in a new
 * nf.f_2, 2 returns Mb_2.H0(), and any other value builds a new jd.g_2 per call.
 */
package app.onboarding2;

import com.ironsource.Mb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nf.T0_2;

public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new nf.f_2<>(T0_2.a);
            case 2:
                return Mb_2.H0();
            case 3:
                return Unit.INSTANCE;
            default:
                return new jd.g_2();
        }
    }
}
