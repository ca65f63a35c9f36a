package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class RadiusDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object value) {
        final Float radius = (Float) Interpolator.readParam((EffectLayer) value, "it", "radius");
        // A missing radius reads as 0, whereas the other radius readers return null.
        return radius != null ? radius : 0f;
    }
}
