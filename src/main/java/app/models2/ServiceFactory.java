package app.models2;

import androidx.compose.runtime.A1_2;

import com.inmobi.media.Ba_2;
import com.ironsource.Ge_2;

import kotlin.jvm.functions.Function0;

import nf.T0_2;

/**
 * kind picks what invoke returns. Every value other than 0, 1 and 2 falls to the default
 * A1_2.h("auto_cuts"). Kind 0 builds a new nf.f_2 on each call.
 */
public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new nf.f_2<>(T0_2.a);
            }
            case 1: {
                return Ba_2.b();
            }
            case 2: {
                return Ge_2.h();
            }
            default: {
                return A1_2.h("auto_cuts");
            }
        }
    }
}
