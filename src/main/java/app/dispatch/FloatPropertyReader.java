/*
 * Reads an effect's direction for every nonzero kind: the "direction" entry of an EffectLayer's
 * parameter map. Kind 0 throws UnsupportedOperationException.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

// import yads.zy3; (SDK internal, not in the build)

import editor.models.EffectLayer;

public final class FloatPropertyReader implements Function1 {
    public final int kind;

    public FloatPropertyReader(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            Float f = ((EffectLayer) obj).getParameters().get("direction");
            // A missing "direction" key yields 0.0f rather than null, so callers always get a
            // Float.
            return Float.valueOf(f != null ? f.floatValue() : 0.0f);
        }
        // return zy3.a(obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
