package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.zy3;

import app.values.Interpolator;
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
            Float f = (Float) Interpolator.getProperty((EffectLayer) obj, "it", "direction");
            // A missing "direction" property becomes 0.0f, so this branch never returns null.
            return Float.valueOf(f != null ? f.floatValue() : 0.0f);
        }
        return zy3.a(obj);
    }
}
