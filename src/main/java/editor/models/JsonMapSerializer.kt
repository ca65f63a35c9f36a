/*
 * Encodes and decodes maps through a delegate MapSerializer with string keys. Decoding works only
 * on JSON, and only a JSON object yields entries: arrays, primitives, nulls and decoders that are
 * not JSON decoders all give an empty map.
 */
package editor.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

internal class JsonMapSerializer<K, V>(valueSerializer: KSerializer<V>) : KSerializer<Map<K, V>> {
    /**
     * Keys are always written and read as strings, whatever K is.
     */
    private val delegate = MapSerializer(String.serializer(), valueSerializer)
    override val descriptor: SerialDescriptor = delegate.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Map<K, V> {
        if (decoder !is JsonDecoder) {
            return emptyMap()
        }

        // The value is read as a tree first so its shape can be checked before decoding.
        val element = decoder.decodeJsonElement()

        return when (element) {
            is kotlinx.serialization.json.JsonArray -> {
                emptyMap()
            }
            is kotlinx.serialization.json.JsonObject -> {
                decoder.json.decodeFromJsonElement(delegate, element) as Map<K, V>
            }
            else -> {
                emptyMap()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Map<K, V>) {
        delegate.serialize(encoder, value as Map<String, V>)
    }
}
