/*
 * Reads the EffectLayer's "intensity" parameter as a Float, and falls back to 0.65 when it is
 * missing.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class IntensityDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object value) {
        final Float intensity = (Float) ((EffectLayer) value).getParameters().get("intensity");
        return intensity != null ? intensity : 0.65f;
    }
}
