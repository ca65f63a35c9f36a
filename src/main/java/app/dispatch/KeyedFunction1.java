package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.k10; (SDK internal, not in the build)
// import yads.u10; (SDK internal, not in the build)

public final class KeyedFunction1 implements Function1 {
    public final int kind;

    public KeyedFunction1(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return u10.a((k10) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Reads the "elementCount" property of an EffectLayer and casts the result to Float. A
            // non-Float value throws.
            default:
                return ((EffectLayer) obj).getParameters().get("elementCount");
        }
    }
}
