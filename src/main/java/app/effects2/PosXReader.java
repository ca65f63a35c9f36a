/*
 * Reads the EffectLayer's "posX" parameter as a Float, and falls back to 0.5 when no value is
 * stored.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class PosXReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float posX = (Float) ((EffectLayer) it).getParameters().get("posX");
        return posX != null ? posX : 0.5f;
    }
}
