package editor.models;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new ArrayListSerializer around the TextLayer serializer on every call.
 */
public final class ConstantSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(TextLayer.Companion.serializer());
    }
}
