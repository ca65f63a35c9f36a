package editor.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * Lenient serializer for a nullable AnimationPhase. With JSON input, an element that is
 * not an object, or an object that fails to decode, yields null instead of an error.
 */
object AnimationPhaseLenientSerializer : KSerializer<AnimationPhase?> {
    private val serializer = AnimationPhase.serializer().nullable

    override val descriptor: SerialDescriptor get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): AnimationPhase? {
        // Non-JSON formats get no leniency and still throw on bad input.
        if (decoder !is JsonDecoder) return serializer.deserialize(decoder)
        val element = decoder.decodeJsonElement()
        // JSON null, primitives and arrays all become null here.
        if (element !is JsonObject) {
            return null
        }
        return try {
            decoder.json.decodeFromJsonElement(AnimationPhase.serializer(), element)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: AnimationPhase?) =
        serializer.serialize(encoder, value)
}
