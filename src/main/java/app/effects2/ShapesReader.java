/*
 * Reads the EffectLayer's "shapes" parameter as a Float, and returns 0 when no value is present.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class ShapesReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        final Float v = (Float) ((EffectLayer) it).getParameters().get("shapes");
        return v != null ? v : 0.0f;
    }
}
