package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.d71; (SDK internal, not in the build)
// import yads.zq0; (SDK internal, not in the build)

/**
 * Stateless Function1 that picks by kind. The argument must match the type each case casts to.
 */
public final class IndexedMapper1 implements Function1 {
    public final int kind;

    public IndexedMapper1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                // return d71.i(it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return zq0.a(it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // A missing intensity is passed on as null here, not replaced by 1.0.
            default:
                EffectLayer layer = (EffectLayer) it;
                return layer.getParameters().get("intensity");
        }
    }
}
