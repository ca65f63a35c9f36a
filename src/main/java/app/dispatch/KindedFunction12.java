/*
 * Maps an effect layer to a number according to kind. Any kind other than 0 reads the "radius"
 * entry of an EffectLayer's parameters, while kind 0 throws UnsupportedOperationException.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;


import editor.models.EffectLayer;

// import yads.k51; (SDK internal, not in the build)

public final class KindedFunction12 implements Function1 {
    public final int kind;

    public KindedFunction12(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // return k51.g(arg);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                EffectLayer layer = (EffectLayer) arg;
                // A missing "radius" entry, or one stored as null, gives the default 0.15; for
                // example, an empty parameter map returns 0.15.
                Float value = layer.getParameters().get("radius");
                return value != null ? value.floatValue() : 0.15F;
        }
    }
}
