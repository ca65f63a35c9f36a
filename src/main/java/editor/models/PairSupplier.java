/*
 * Its keys use StringSerializer, and its values use an ArrayListSerializer of FilterOption.
 * LinkedHashMapSerializer keeps key order when decoding, and nothing is cached between calls.
 */
package editor.models;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import model.FilterOption;

/**
 * Builds a new String-to-FilterOption-list map serializer on each call.
 */
public final class PairSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer<>(FilterOption.Companion.serializer()));
    }
}
