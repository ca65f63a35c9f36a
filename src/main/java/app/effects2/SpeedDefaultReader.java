/*
 * Reads the EffectLayer's "speed" parameter as a Float, and returns 0 when the map holds no value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class SpeedDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float speed = (Float) ((EffectLayer) it).getParameters().get("speed");
        return speed != null ? speed : 0f;
    }
}
