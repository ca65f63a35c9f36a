package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class BlurReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        // Returns null when blur is absent, since no default is applied.
        return (Float) Interpolator.readParam((EffectLayer) it, "it", "blur");
    }
}
