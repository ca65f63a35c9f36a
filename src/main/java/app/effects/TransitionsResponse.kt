/*
 * Maps the top-level transitions response: a status flag, a message, a TransitionsData payload and
 * a Meta block, each optional and nullable. Decoding nests three levels: this serializer calls
 * TransitionsData's, which calls TransitionCategory's for each item and Meta's for its own paging
 * block. A meta key can therefore appear both at the top level and inside data. The two are
 * decoded into separate objects, and nothing here copies or compares one with the other.
 */
package app.effects

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * All properties are var, so a decoded response can be changed in place.
 */
@Serializable(with = TransitionsResponse.Serializer::class)
data class TransitionsResponse(
    @SerialName(value = "status")
    var status: Boolean? = null,
    @SerialName(value = "message")
    var message: String? = null,
    @SerialName(value = "data")
    var data: TransitionsData? = null,
    @SerialName(value = "meta")
    var meta: Meta? = null
) {

    companion object Serializer : KSerializer<TransitionsResponse> {
        /**
         * Shared nullable serializers for the status and message fields, so an explicit JSON null
         * decodes to null instead of failing.
         */
        private val booleanSerializer = Boolean.serializer().nullable
        private val stringSerializer = String.serializer().nullable
        /**
         * status, message, data and meta are indices 0 to 3 in this order, and the when branches
         * and the encode calls rely on those numbers.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            serialName = "com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsResponse"
        ) {
            // Because the key is optional and its default is null, a null status after decoding
            // cannot tell an absent key apart from an explicit null.
            element<Boolean?>(
                elementName = "status",
                isOptional = true
            )
            element<String?>(
                elementName = "message",
                isOptional = true
            )
            element<TransitionsData?>(
                elementName = "data",
                isOptional = true
            )
            element<Meta?>(
                elementName = "meta",
                isOptional = true
            )
        }

        /**
         * For {"status":true,"data":{"items":[]}} the result has status true, message null, data
         * holding an empty items list and a null inner meta, and a null top-level meta.
         */
        override fun deserialize(decoder: Decoder): TransitionsResponse {
            val descriptor: SerialDescriptor = descriptor
            return decoder.decodeStructure(descriptor) {
                var status: Boolean? = null
                var message: String? = null
                var data: TransitionsData? = null
                var meta: Meta? = null
                while (true) {
                    when (val index: Int = decodeElementIndex(descriptor)) {
                        0 -> status = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = booleanSerializer,
                            previousValue = status
                        )

                        1 -> message = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = stringSerializer,
                            previousValue = message
                        )

                        // TransitionsData.serializer() returns its companion Serializer, and
                        // nullable lets "data": null decode to null.
                        2 -> data = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = TransitionsData.serializer().nullable,
                            previousValue = data
                        )

                        3 -> meta = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = Meta.serializer().nullable,
                            previousValue = meta
                        )

                        // DECODE_DONE ends the loop; an index other than 0 to 3 throws
                        // a SerializationException.
                        DECODE_DONE -> break
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
                // The response is built once, after DECODE_DONE, from the four collected locals.
                TransitionsResponse(
                    status = status,
                    message = message,
                    data = data,
                    meta = meta
                )
            }
        }

        /**
         * Fields are written in descriptor order, and each null one is skipped unless the format
         * asks for defaults. With defaults off, TransitionsResponse(status = false) encodes as
         * {"status":false}.
         */
        override fun serialize(encoder: Encoder, value: TransitionsResponse) {
            val descriptor: SerialDescriptor = descriptor
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 0
                    ) || value.status != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = booleanSerializer,
                    value = value.status
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 1
                    ) || value.message != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = stringSerializer,
                    value = value.message
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 2
                    ) || value.data != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = TransitionsData.serializer().nullable,
                    value = value.data
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 3
                    ) || value.meta != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = Meta.serializer().nullable,
                    value = value.meta
                )
            }
        }
    }
}
