package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class ColorShiftReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        // No default here, whereas ColorShiftDefaultReader falls back to 1.
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "colorShift");
    }
}
