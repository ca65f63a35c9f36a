/*
 * Reads the EffectLayer's "direction" parameter as a Float, and returns 0 when the map has no
 * value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class DirectionDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object value) {
        final Float direction = (Float) ((EffectLayer) value).getParameters().get("direction");
        return direction != null ? direction : 0f;
    }
}
