package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class RadiusLookupReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "radius");
    }
}
