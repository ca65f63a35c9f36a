package app.models;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new ArrayListSerializer around the AudioItemSerializer instance.
 */
public final class StateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(AudioItem.Companion.serializer());
    }
}
