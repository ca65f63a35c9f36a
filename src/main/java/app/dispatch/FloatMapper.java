package app.dispatch;

import animation.Interpolator;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import yads.k51;

public final class FloatMapper implements Function1 {
    public final int type;

    public FloatMapper(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                return k51.b(input);
            default:
                Float fromLabeledNumbers = (Float) Interpolator.readParam((EffectLayer) input, "it", "softness");
                // A missing softness parameter falls back to 0.003, so this type never returns
                // null.
                return Float.valueOf(fromLabeledNumbers != null ? fromLabeledNumbers.floatValue() : 0.003f);
        }
    }
}
