/*
 * Reads the EffectLayer's "border" parameter as a Float, and falls back to 0.15 when it has no
 * value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class BorderDefaultReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        final Float border = (Float) ((EffectLayer) it).getParameters().get("border");
        return border != null ? border : 0.15f;
    }
}
