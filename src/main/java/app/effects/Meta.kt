/*
 * Maps a paging block of four optional integers (total, per_page, current_page, last_page) to and
 * from a kotlinx.serialization format through a hand-written serializer that the @Serializable
 * annotation points at. The companion's descriptor fixes the key names and their indices.
 * deserialize matches keys by index in whatever order the input gives them, and serialize writes
 * them back in descriptor order. Every field is nullable and optional, so a missing key and an
 * explicit null both decode to null.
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
 * The properties are read-only, so a decoded Meta can only be changed by making a new one, for
 * example with copy.
 */
@Serializable(with = Meta.Serializer::class)
data class Meta(
    @SerialName(value = "total")
    val total: Int? = null,
    @SerialName(value = "per_page")
    val perPage: Int? = null,
    @SerialName(value = "current_page")
    val currentPage: Int? = null,
    @SerialName(value = "last_page")
    val lastPage: Int? = null
) {

    /**
     * The companion object is itself the serializer, so Meta.serializer() returns this object.
     * TransitionsData and TransitionsResponse reach it that way.
     */
    companion object Serializer : KSerializer<Meta> {
        /**
         * One nullable Int serializer is shared by all four fields, so an explicit null is
         * accepted when decoding and written when encoding.
         */
        private val intSerializer = Int.serializer().nullable
        /**
         * Element order is the contract: total is index 0, per_page 1, current_page 2 and
         * last_page 3. The when branches and the encode calls below repeat these numbers, so any
         * element that is added or moved here must be matched there.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            serialName = "com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.Meta"
        ) {
            // isOptional = true lets the input leave out this key without a missing-field error,
            // and the field then keeps its null start value.
            element<Int?>(
                elementName = "total",
                isOptional = true
            )
            element<Int?>(
                elementName = "per_page",
                isOptional = true
            )
            element<Int?>(
                elementName = "current_page",
                isOptional = true
            )
            element<Int?>(
                elementName = "last_page",
                isOptional = true
            )
        }

        /**
         * Each local starts as null and changes only when its key is read. For input
         * {"total":40,"last_page":4} the result is Meta(total=40, perPage=null, currentPage=null,
         * lastPage=4).
         */
        override fun deserialize(decoder: Decoder): Meta {
            val descriptor: SerialDescriptor = descriptor
            return decoder.decodeStructure(descriptor) {
                var total: Int? = null
                var perPage: Int? = null
                var currentPage: Int? = null
                var lastPage: Int? = null
                while (true) {
                    // decodeElementIndex turns the next key name into its descriptor index, so the
                    // order of keys in the input does not matter.
                    when (val index: Int = decodeElementIndex(descriptor)) {
                        0 -> total =
                            decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = intSerializer,
                                previousValue = total
                            )

                        1 -> perPage =
                            decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 1,
                                deserializer = intSerializer,
                                previousValue = perPage
                            )

                        2 -> currentPage =
                            decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 2,
                                deserializer = intSerializer,
                                previousValue = currentPage
                            )

                        3 -> lastPage =
                            decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 3,
                                deserializer = intSerializer,
                                previousValue = lastPage
                            )

                        // DECODE_DONE ends the loop. Any other index outside 0 to 3 is rejected
                        // with a SerializationException rather than skipped.
                        DECODE_DONE -> break
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
                // The object is built once, after DECODE_DONE, from whatever the loop collected.
                Meta(
                    total = total,
                    perPage = perPage,
                    currentPage = currentPage,
                    lastPage = lastPage
                )
            }
        }

        /**
         * A field is written when it is non-null, or when the format reports through
         * shouldEncodeElementDefault that defaults must be encoded. Null is the only default here,
         * so with defaults off Meta(total=40) encodes as {"total":40}. With defaults on, all four
         * keys appear and the other three are null.
         */
        override fun serialize(encoder: Encoder, value: Meta) {
            val descriptor: SerialDescriptor = descriptor
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 0
                    ) || value.total != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = intSerializer,
                    value = value.total
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 1
                    ) || value.perPage != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = intSerializer,
                    value = value.perPage
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 2
                    ) || value.currentPage != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = intSerializer,
                    value = value.currentPage
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 3
                    ) || value.lastPage != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = intSerializer,
                    value = value.lastPage
                )
            }
        }
    }
}
