package app.effects;

import editor.models.TransitionLayer;

/**
 * Each invoke builds a fresh ArrayListSerializer bound to the TransitionLayer serializer.
 */
public final class SecondaryStateFactory implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer(TransitionLayer.Serializer.INSTANCE);
    }
}
