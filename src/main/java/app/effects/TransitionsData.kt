/*
 * Maps the data block of the transitions payload: an optional list of TransitionCategory objects
 * under items and an optional Meta under meta. The hand-written serializer matches the two keys to
 * indices 0 and 1. It then hands each list entry to TransitionCategory's serializer and the meta
 * object to Meta's, and in the other direction it writes only the fields the encoding rule allows.
 */
package app.effects

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Both properties are var, so the list reference and the meta can be replaced after decoding.
 */
@Serializable(with = TransitionsData.Serializer::class)
data class TransitionsData(
    @SerialName(value = "items")
    var items: List<TransitionCategory>? = null,
    @SerialName(value = "meta")
    var meta: Meta? = null
) {

    companion object Serializer : KSerializer<TransitionsData> {
        /**
         * Cached on first use. In PUBLICATION mode concurrent first callers may each build a list
         * serializer, but only the first one published is kept.
         */
        private val itemsSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TransitionCategory.serializer()) }
        /**
         * items is index 0 and meta is index 1. The when branches and the encode calls use those
         * same numbers.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            serialName = "com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsData"
        ) {
            element<List<TransitionCategory>?>(
                elementName = "items",
                isOptional = true
            )
            element<Meta?>(
                elementName = "meta",
                isOptional = true
            )
        }

        /**
         * Keys may come in any order, and a missing one stays null. {"meta":{"total":3}} gives
         * items null and meta Meta(total=3).
         */
        override fun deserialize(decoder: Decoder): TransitionsData {
            val descriptor: SerialDescriptor = descriptor
            return decoder.decodeStructure(descriptor) {
                var items: List<TransitionCategory>? = null
                var meta: Meta? = null
                while (true) {
                    when (val index: Int = decodeElementIndex(descriptor)) {
                        0 -> items = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = itemsSerializer.nullable,
                            previousValue = items
                        )

                        1 -> meta = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = Meta.serializer().nullable,
                            previousValue = meta
                        )

                        // The loop ends only at DECODE_DONE. Any other index besides 0 and 1
                        // throws a SerializationException instead of being skipped.
                        DECODE_DONE -> break
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
                TransitionsData(
                    items = items,
                    meta = meta
                )
            }
        }

        /**
         * Null fields are left out unless the format encodes defaults, so with defaults off
         * TransitionsData() encodes as {}.
         */
        override fun serialize(encoder: Encoder, value: TransitionsData) {
            val descriptor: SerialDescriptor = descriptor
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 0
                    ) || value.items != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = itemsSerializer.nullable,
                    value = value.items
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 1
                    ) || value.meta != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = Meta.serializer().nullable,
                    value = value.meta
                )
            }
        }
    }
}
