/*
 * Returns the EffectLayer's "zoom" parameter as a Float, or null when absent.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class ZoomReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        return (Float) ((EffectLayer) it).getParameters().get("zoom");
    }
}
