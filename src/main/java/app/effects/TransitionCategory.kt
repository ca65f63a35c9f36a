/*
 * Maps one transition category, made up of an id, a name, a color string and a list of
 * TransitionLayer entries, through a hand-written serializer. The descriptor fixes the key names
 * at indices 0 to 3. deserialize fills locals by index in any input order and builds the object
 * once at the end, and serialize writes the non-null fields in descriptor order. Each entry of the
 * transitions array is handed to TransitionLayer.Serializer, so that serializer's rules apply
 * inside the array. TransitionsData decodes a list of these objects under its items key.
 */
package app.effects

import editor.models.TransitionLayer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
 * The property catColor is read and written under the key category_color. All properties are var,
 * so a decoded category can be changed in place, and equals and hashCode then follow the changed
 * values.
 */
@Serializable(with = TransitionCategory.Serializer::class)
data class TransitionCategory(
    @SerialName(value = "category_id")
    var categoryId: String? = null,
    @SerialName(value = "category_name")
    var categoryName: String? = null,
    @SerialName(value = "category_color")
    var catColor: String? = null,
    @SerialName(value = "transitions")
    var transitions: List<TransitionLayer>? = null
) {

    companion object Serializer : KSerializer<TransitionCategory> {
        /**
         * Shared by the three string fields. nullable lets a JSON null be read and written for
         * each of them.
         */
        private val stringSerializer = String.serializer().nullable
        /**
         * The list serializer is built on first use and then cached. In PUBLICATION mode several
         * threads may build it at once on first access, but all of them then use the one value
         * that was published first.
         */
        private val transitionsSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TransitionLayer.Serializer) }
        /**
         * The order of the four elements sets their indices, and the when branches and encode
         * calls repeat those numbers. The transitions element's type is looked up from its type
         * parameter, not taken from transitionsSerializer.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            serialName = "com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionCategory"
        ) {
            element<String?>(
                elementName = "category_id",
                isOptional = true
            )
            element<String?>(
                elementName = "category_name",
                isOptional = true
            )
            element<String?>(
                elementName = "category_color",
                isOptional = true
            )
            element<List<TransitionLayer>?>(
                elementName = "transitions",
                isOptional = true
            )
        }

        /**
         * Keys that never appear leave their local null. For example,
         * {"category_id":"7","transitions":[]} gives categoryId "7", an empty transitions list,
         * and null for the name and the color. An absent transitions key gives null, while an
         * empty array gives an empty list.
         */
        override fun deserialize(decoder: Decoder): TransitionCategory {
            val descriptor: SerialDescriptor = descriptor
            return decoder.decodeStructure(descriptor) {
                var categoryId: String? = null
                var categoryName: String? = null
                var catColor: String? = null
                var transitions: List<TransitionLayer>? = null
                while (true) {
                    when (val index: Int = decodeElementIndex(descriptor)) {
                        0 -> categoryId = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = stringSerializer,
                            previousValue = categoryId
                        )

                        1 -> categoryName = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = stringSerializer,
                            previousValue = categoryName
                        )

                        2 -> catColor = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = stringSerializer,
                            previousValue = catColor
                        )

                        // .nullable wraps the list serializer so that "transitions": null decodes
                        // to null. A non-null array is decoded entry by entry with
                        // TransitionLayer.Serializer.
                        3 -> transitions = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = transitionsSerializer.nullable,
                            previousValue = transitions
                        )

                        // DECODE_DONE stops the loop. An index other than 0 to 3 throws
                        // a SerializationException.
                        DECODE_DONE -> break
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
                // The category is created only after the loop ends, so every field holds its final
                // decoded value or null.
                TransitionCategory(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    catColor = catColor,
                    transitions = transitions
                )
            }
        }

        /**
         * As for the other fields, a null is skipped unless the format asks for defaults. With
         * defaults off, TransitionCategory(categoryId = "7") encodes as {"category_id":"7"}.
         */
        override fun serialize(encoder: Encoder, value: TransitionCategory) {
            val descriptor: SerialDescriptor = descriptor
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 0
                    ) || value.categoryId != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = stringSerializer,
                    value = value.categoryId
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 1
                    ) || value.categoryName != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = stringSerializer,
                    value = value.categoryName
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 2
                    ) || value.catColor != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = stringSerializer,
                    value = value.catColor
                )
                if (shouldEncodeElementDefault(
                        descriptor = descriptor,
                        index = 3
                    ) || value.transitions != null
                ) encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = transitionsSerializer.nullable,
                    value = value.transitions
                )
            }
        }
    }
}
