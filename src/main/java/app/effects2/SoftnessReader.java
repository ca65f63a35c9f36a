/*
 * Reads the EffectLayer's "softness" parameter as a Float, and falls back to 0.003 when the key
 * has no value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class SoftnessReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float softness = (Float) ((EffectLayer) it).getParameters().get("softness");
        return softness != null ? softness : 0.003f;
    }
}
