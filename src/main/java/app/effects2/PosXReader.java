package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class PosXReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float posX = (Float) Interpolator.readParam((EffectLayer) it, "it", "posX");
        // A missing posX defaults to 0.5 rather than 0.
        return posX != null ? posX : 0.5f;
    }
}
