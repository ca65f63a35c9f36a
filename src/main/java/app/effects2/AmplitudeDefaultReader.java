/*
 * Reads the "amplitude" parameter of an EffectLayer as a Float, and substitutes 0.08 when the map
 * holds no value for it.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class AmplitudeDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float amplitude = (Float) ((EffectLayer) it).getParameters().get("amplitude");
        return amplitude != null ? amplitude : 0.08f;
    }
}
