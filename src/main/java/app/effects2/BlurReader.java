/*
 * Returns the EffectLayer's "blur" parameter as a Float, or null when the key is absent.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class BlurReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        return (Float) ((EffectLayer) it).getParameters().get("blur");
    }
}
