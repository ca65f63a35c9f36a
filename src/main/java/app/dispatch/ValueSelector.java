/*
 * Function1 whose nonzero kinds read the "size" parameter of an EffectLayer and fall back to 1.
 */
package app.dispatch;


import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.uh1; (SDK internal, not in the build)

public final class ValueSelector implements Function1 {
    public final int kind;

    /**
     * Only kind is stored; the layer arrives with each call.
     */
    public ValueSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object e) {
        switch (this.kind) {
            case 0:
                // return uh1.b(e);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                EffectLayer layer = (EffectLayer) e;
                Float value2 = layer.getParameters().get("size");
                // A missing "size" key, or a null value under it, gives 1.0. A layer with size 2.5
                // gives 2.5.
                return Float.valueOf(value2 != null ? value2.floatValue() : 1.0f);
        }
    }
}
