package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class PadYLookupReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        // No fallback here, whereas PadYReader substitutes 0 for a missing padY.
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "padY");
    }
}
