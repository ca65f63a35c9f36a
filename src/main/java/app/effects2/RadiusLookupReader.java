/*
 * Returns the EffectLayer's "radius" parameter as stored, or null when the key is absent.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class RadiusLookupReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        return (Float) ((EffectLayer) it).getParameters().get("radius");
    }
}
