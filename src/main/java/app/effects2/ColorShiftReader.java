/*
 * Returns the "colorShift" entry of the EffectLayer's parameters with no default, so it is null
 * when missing.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class ColorShiftReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        return (Float) ((EffectLayer) it).getParameters().get("colorShift");
    }
}
