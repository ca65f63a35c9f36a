/*
 * A Function1 keyed by a variant index. Any nonzero variant reads the "radius" parameter of an
 * EffectLayer.
 */
package app.dispatch;


import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

// import yads.uy0; (SDK internal, not in the build)

public final class UnaryCallbackFn implements Function1 {
    public final int variant;

    public UnaryCallbackFn(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.variant) {
            case 0:
                // return uy0.a((String) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // A missing "radius" key yields 0.0f: parameters {"radius"=3.5} give 3.5, and an
                // empty map gives 0.0. The result is returned as a boxed Float.
                Float f2 = ((EffectLayer) obj).getParameters().get("radius");
                return Float.valueOf(f2 != null ? f2.floatValue() : 0.0f);
        }
    }
}
