package editor.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Lenient string serializer that coerces JSON values of any type (string, number, boolean)
 * to a Kotlin String, and treats JSON null as Kotlin null.
 */
object LenientStringSerializer : KSerializer<String?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LenientString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String? {
        // Decoders other than JSON can only yield a real string, and any failure becomes null
        // instead of an exception.
        if (decoder !is JsonDecoder) {
            return try {
                decoder.decodeString()
            } catch (_: Exception) {
                null
            }
        }
        val element = decoder.decodeJsonElement()
        // Must precede the JsonPrimitive check, since JsonNull is itself a JsonPrimitive whose
        // content is the text "null".
        if (element is JsonNull) return null
        if (element is JsonPrimitive) {
            // JsonPrimitive content works for both string and non-string primitives
            return element.content
        }
        // For JSON objects/arrays, return the raw JSON text
        return element.toString()
    }

    /**
     * Always writes a string, so a decoded number 5 is re-encoded as "5".
     */
    override fun serialize(encoder: Encoder, value: String?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value)
        }
    }
}
