package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import params.Interpolator;

public final class DirectionDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object value) {
        final Float direction = (Float) Interpolator.readParam((EffectLayer) value, "it", "direction");
        // A missing direction reads as 0, so this always returns a Float.
        return direction != null ? direction : 0f;
    }
}
