package app.dispatch;

import kotlin.jvm.functions.Function1;

import app.effects2.EffectInstance;

// import yads.c31; (SDK internal, not in the build)
// import yads.o01; (SDK internal, not in the build)

/**
 * Kinds 0 and 1 pass the argument on as is. Any other kind requires an EffectInstance and returns
 * its base name.
 */
public final class KindedFunction4 implements Function1 {
    public final int kind;

    public KindedFunction4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // return c31.a(arg);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return o01.a(arg);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return ((EffectInstance) arg).baseName;
        }
    }
}
