package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class SpeedDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float speed = (Float) Interpolator.readParam((EffectLayer) it, "it", "speed");
        // Unlike SpeedLookupReader, a missing speed becomes 0 instead of null.
        return speed != null ? speed : 0f;
    }
}
