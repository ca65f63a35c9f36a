/*
 * Selects one of five no-argument actions by kind, each reading from or acting on first. Two call
 * static helpers, one reads field a of the value held in first.e, one stores false into a Compose
 * state, and one calls AndroidGetIsAdActivity.a.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.AndroidGetIsAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.jl2;
import yads.po0;

public final class StateFunction0 implements Function0 {
    public final int kind;
    public final Object first;

    public StateFunction0(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return jl2.e((jl2) this.first);
            case 1:
                return po0.Q((po0) this.first);
            case 2:
                return ((I8.I_2) ((I8.G_2) this.first).e.getValue()).a;
            case 3:
                ((androidx.compose.runtime.s0_2) this.first).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) this.first);
        }
    }
}
