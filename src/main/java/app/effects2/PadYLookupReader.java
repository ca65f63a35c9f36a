/*
 * Returns the EffectLayer's "padY" parameter as a Float, and passes null through.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class PadYLookupReader implements Function1 {
    @Override
    public Object invoke(final Object it) {
        return (Float) ((EffectLayer) it).getParameters().get("padY");
    }
}
