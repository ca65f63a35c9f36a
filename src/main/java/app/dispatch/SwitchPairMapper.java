package app.dispatch;

import kotlin.jvm.functions.Function1;

/** Picks by {@code kind} which call maps the argument together with the held value. */
public final class SwitchPairMapper implements Function1 {
    public final int kind;
    public final Object value;

    public SwitchPairMapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        // Every kind other than 0 treats value as an impression data listener and the argument as
        // a Pair.
        switch (kind) {
            case 0: return yads.im2.a((kotlin.jvm.functions.Function0) value, (yads.g8_2) invokeArg);
            default: return com.ironsource.T8_2.c((com.unity3d.mediation.impression.LevelPlayImpressionDataListener) value, (kotlin.Pair) invokeArg);
        }
    }
}
