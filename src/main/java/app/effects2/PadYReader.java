/*
 * Reads the EffectLayer's "padY" parameter, and returns 0 instead of null when the key has no
 * value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class PadYReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float padY = (Float) ((EffectLayer) it).getParameters().get("padY");
        return padY != null ? padY : 0f;
    }
}
