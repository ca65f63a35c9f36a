package app.models2;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new ArrayListSerializer around the SpeedBeat serializer instance.
 */
public final class ListProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(SpeedBeat.Companion.serializer());
    }
}
