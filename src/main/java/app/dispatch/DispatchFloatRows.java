package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

import interpolation.Interpolator;

import yads.d71;

public final class DispatchFloatRows implements Function1 {
    public final int kind;

    public DispatchFloatRows(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inputValue) {
        switch (kind) {
            case 0:
                return d71.h(inputValue);
            default:
                // Reads the layer's "rows" value. A null read passes through, with no default
                // applied.
                return (Float) Interpolator.read((EffectLayer) inputValue, "it", "rows");
        }
    }
}
