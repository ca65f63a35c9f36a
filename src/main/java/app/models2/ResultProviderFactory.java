package app.models2;

import editor.models.Clip;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new ArrayListSerializer around the Clip serializer instance.
 */
public final class ResultProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(Clip.Companion.serializer());
    }
}
