/*
 * Returns the layer parameter stored under "speed", cast to Float, so any other type throws.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

public final class SpeedReader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        EffectLayer it = (EffectLayer) obj;
        return (Float) it.getParameters().get("speed");
    }
}
