/*
 * Decodes booleans leniently from JSON that may send them as strings or numbers, and always
 * encodes a plain boolean, so any decoded value is written back as true or false.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object LenientBooleanSerializer : KSerializer<Boolean> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LenientBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // Only Json backend gives JsonDecoder
        if (decoder is JsonDecoder) {
            // An object or array here throws, since jsonPrimitive rejects them.
            val element = decoder.decodeJsonElement().jsonPrimitive

            // Quoted values are checked first so "1" or "200" count as true; any other string,
            // such as "yes" or "TRUE", ends up false.
            return when {
                // When JSON field is a string: "true" / "false" or "200" / "1"
                element.isString -> {
                    when (element.content) {
                        "200", "1" -> true
                        "false" -> false
                        "true" -> true
                        else -> element.content.toBooleanStrictOrNull() ?: false
                    }
                }

                // Normal boolean json
                element.booleanOrNull != null -> element.booleanOrNull!!

                // Number cases: 200 / 1 → true
                element.intOrNull != null -> {
                    // Unquoted 200 or 1 give true; 0 or 2 give false, and 1.5 falls to false
                    // because intOrNull is null.
                    val num = element.intOrNull!!
                    (num == 1 || num == 200)
                }

                else -> false
            }
        }

        // Formats other than JSON only read a plain boolean.
        return decoder.decodeBoolean()
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
