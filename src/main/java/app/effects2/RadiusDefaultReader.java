/*
 * Reads the EffectLayer's "radius" parameter as a Float, and returns 0 when the map holds no
 * value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class RadiusDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object value) {
        final Float radius = (Float) ((EffectLayer) value).getParameters().get("radius");
        return radius != null ? radius : 0f;
    }
}
