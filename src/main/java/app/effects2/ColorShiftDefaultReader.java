/*
 * Reads the EffectLayer's "colorShift" parameter as a Float, and returns 1 when no value is
 * stored.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class ColorShiftDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object value) {
        final Float shift = (Float) ((EffectLayer) value).getParameters().get("colorShift");
        return shift != null ? shift : 1f;
    }
}
