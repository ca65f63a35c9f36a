/*
 * Returns the EffectLayer's "amplitude" parameter as stored, or null when it is missing.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class AmplitudeReader implements Function1 {

    @Override
    public Object invoke(final Object it) {
        return (Float) ((EffectLayer) it).getParameters().get("amplitude");
    }
}
