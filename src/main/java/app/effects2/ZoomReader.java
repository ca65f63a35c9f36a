package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class ZoomReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        // Returns null when zoom is absent, since no default is applied.
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "zoom");
    }
}
