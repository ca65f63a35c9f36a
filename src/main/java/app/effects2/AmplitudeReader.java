package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class AmplitudeReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        // Returns null when amplitude is absent, since no default is applied.
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "amplitude");
    }
}
