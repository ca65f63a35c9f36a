package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class AmplitudeDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float amplitude = (Float) Interpolator.readParam((EffectLayer) it, "it", "amplitude");
        // A missing amplitude defaults to 0.08, whereas AmplitudeOrUnitTask uses 0.
        return amplitude != null ? amplitude : 0.08f;
    }
}
