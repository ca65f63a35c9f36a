/*
 * Defines a transition layer record whose twenty-six optional properties are read from and written
 * to serialized form by a hand-written KSerializer. The Serializer's descriptor fixes each
 * element's name and its index from 0 to 25, and serialize and deserialize address every property
 * by those same indices, so the three must be edited together. Encoding skips a property that
 * equals its constructor default unless the format asks for defaults. Decoding starts from those
 * same defaults and overwrites only the elements present in the input. The id element goes through
 * LenientStringSerializer, and every other element uses the standard serializer for its declared
 * type.
 */
package editor.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = TransitionLayer.Serializer::class)
data class TransitionLayer(
    @SerialName("id")
    val id: String? = null,

    @SerialName("name")
    val name: String? = null,

    @SerialName("title")
    val title: String? = null,

    @SerialName("type")
    val type: String? = null,

    @SerialName("description")
    val description: String? = null,

    @SerialName("web_value")
    val webValue: String? = null,

    @SerialName("price")
    val price: Float? = null,

    @SerialName("is_android")
    val isAndroid: Boolean? = null,

    @SerialName("rank")
    val rank: Int? = null,


    @SerialName("drawableId")
    val drawableId: Int? = null,

    @SerialName("asset_path")
    val assetPath: String? = null,

    @SerialName("thumbnail_link")
    val thumbnailLink: String? = null,

    @SerialName("preview_link")
    val previewLink: String? = null,

    @SerialName("icon_color")
    val iconColor: String? = null,

    @SerialName("isChecked")
    val isChecked: Boolean = false,

    @SerialName("start_time")
    val startTime: Float? = null,

    @SerialName("end_time")
    val endTime: Float? = null,

    @SerialName("shader_key")
    val shaderKey: String? = null,

    /*
     * Fragment shader source.
     */
    @SerialName("fragment_shader")
    val fragmentShader: String? = null,

    /*
     * Optional fallback fragment shader.
     */
    @SerialName("fragment_shader_fallback")
    val fragmentShaderFallback: String? = null,

    @SerialName("parameters")
    val _parameters: Map<String, Float>? = emptyMap(),

    @SerialName("param_ranges")
    val paramRanges: Map<String, ParamRangeModel>? = null,

    @SerialName("time")
    val time: Float? = null,

    @SerialName("index")
    val index: Int? = null,

    @SerialName("alpha")
    val alpha: Float = 1.0f,

    @SerialName("animation")
    val transitionAnim: TransitionAnim? = null,

) {

    // Public read-only name for _parameters that returns the same field. It can be null when
    // decoded input carried an explicit null for parameters, so callers cannot rely on the
    // emptyMap default always holding.
    val parameters: Map<String, Float>? get() = _parameters

    /*
     * Fields are written only when they differ from their defaults
     * or when the format encodes defaults.
     */
    companion object {
        /*
         * TransitionLayer.serializer() returns the hand-written object, so callers and nested
         * serializers reach the same descriptor and index layout. The serialization plugin writes
         * that function itself from @Serializable(with = Serializer::class).
         */
    }

    // Every index is written out by hand, so adding, removing or reordering a constructor
    // parameter needs matching changes in descriptor, serialize, deserialize and the positional
    // constructor call at the end of deserialize.
    object Serializer : KSerializer<TransitionLayer> {

        /**
         * The order of the element calls defines the indices: the first call is index 0, so name
         * is 1, isChecked is 14 and animation is 25. Every element is marked optional, which lets
         * a decoder accept input with any key missing.
         */
        override val descriptor = buildClassSerialDescriptor(
            "com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.models.TransitionLayer"
        ) {
            // id goes through LenientStringSerializer rather than String.serializer(), so its descriptor
            // comes from that serializer, made nullable. serialize and deserialize must use the
            // same LenientStringSerializer for index 0.
            element("id", LenientStringSerializer.descriptor.nullable, isOptional = true)
            element<String?>("name", isOptional = true)
            element<String?>("title", isOptional = true)
            element<String?>("type", isOptional = true)
            element<String?>("description", isOptional = true)
            element<String?>("web_value", isOptional = true)
            element<Float?>("price", isOptional = true)
            element<Boolean?>("is_android", isOptional = true)
            element<Int?>("rank", isOptional = true)
            element<Int?>("drawableId", isOptional = true)
            element<String?>("asset_path", isOptional = true)
            element<String?>("thumbnail_link", isOptional = true)
            element<String?>("preview_link", isOptional = true)
            element<String?>("icon_color", isOptional = true)
            // isChecked and alpha are declared non-null, matching the encodeBooleanElement and
            // encodeFloatElement calls used for indices 14 and 24. These two elements therefore
            // have no null form when written or read.
            element<Boolean>("isChecked", isOptional = true)
            element<Float?>("start_time", isOptional = true)
            element<Float?>("end_time", isOptional = true)
            element<String?>("shader_key", isOptional = true)
            element<String?>("fragment_shader", isOptional = true)
            element<String?>("fragment_shader_fallback", isOptional = true)
            // This element type shapes only the descriptor. serialize and deserialize build their
            // own MapSerializer instances, and those must keep the same key and value types as
            // declared here.
            element<Map<String, Float>?>("parameters", isOptional = true)
            element<Map<String, ParamRangeModel>?>("param_ranges", isOptional = true)
            element<Float?>("time", isOptional = true)
            element<Int?>("index", isOptional = true)
            element<Float>("alpha", isOptional = true)
            element<TransitionAnim?>("animation", isOptional = true)
        }

        /**
         * Each element uses the same guard: shouldEncodeElementDefault lets the format force
         * output, and otherwise the element is written only when it differs from its default. For
         * example, a layer with only name set, under a format that omits defaults, produces a
         * single name entry.
         */
        override fun serialize(encoder: Encoder, value: TransitionLayer) {
            encoder.encodeStructure(descriptor) {
                if (shouldEncodeElementDefault(descriptor, 0) || value.id != null)
                    encodeNullableSerializableElement(descriptor, 0, LenientStringSerializer, value.id)
                if (shouldEncodeElementDefault(descriptor, 1) || value.name != null)
                    encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
                if (shouldEncodeElementDefault(descriptor, 2) || value.title != null)
                    encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
                if (shouldEncodeElementDefault(descriptor, 3) || value.type != null)
                    encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.type)
                if (shouldEncodeElementDefault(descriptor, 4) || value.description != null)
                    encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
                if (shouldEncodeElementDefault(descriptor, 5) || value.webValue != null)
                    encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.webValue)
                if (shouldEncodeElementDefault(descriptor, 6) || value.price != null)
                    encodeNullableSerializableElement(descriptor, 6, Float.serializer(), value.price)
                if (shouldEncodeElementDefault(descriptor, 7) || value.isAndroid != null)
                    encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.isAndroid)
                if (shouldEncodeElementDefault(descriptor, 8) || value.rank != null)
                    encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.rank)
                if (shouldEncodeElementDefault(descriptor, 9) || value.drawableId != null)
                    encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.drawableId)
                if (shouldEncodeElementDefault(descriptor, 10) || value.assetPath != null)
                    encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.assetPath)
                if (shouldEncodeElementDefault(descriptor, 11) || value.thumbnailLink != null)
                    encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.thumbnailLink)
                if (shouldEncodeElementDefault(descriptor, 12) || value.previewLink != null)
                    encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.previewLink)
                if (shouldEncodeElementDefault(descriptor, 13) || value.iconColor != null)
                    encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.iconColor)
                // isChecked defaults to false, so unless defaults are forced it is written only
                // when true.
                if (shouldEncodeElementDefault(descriptor, 14) || value.isChecked)
                    encodeBooleanElement(descriptor, 14, value.isChecked)
                if (shouldEncodeElementDefault(descriptor, 15) || value.startTime != null)
                    encodeNullableSerializableElement(descriptor, 15, Float.serializer(), value.startTime)
                if (shouldEncodeElementDefault(descriptor, 16) || value.endTime != null)
                    encodeNullableSerializableElement(descriptor, 16, Float.serializer(), value.endTime)
                if (shouldEncodeElementDefault(descriptor, 17) || value.shaderKey != null)
                    encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.shaderKey)
                if (shouldEncodeElementDefault(descriptor, 18) || value.fragmentShader != null)
                    encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.fragmentShader)
                if (shouldEncodeElementDefault(descriptor, 19) || value.fragmentShaderFallback != null)
                    encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.fragmentShaderFallback)

                // _parameters defaults to an empty map, not null, so it is compared with emptyMap.
                // Map equality is structural, so any empty map is skipped. A null value is not
                // equal to emptyMap, so it is written as an explicit null, and deserialize reads
                // that back as null.
                if (shouldEncodeElementDefault(descriptor, 20) || value._parameters != emptyMap<String, Float>())
                    encodeNullableSerializableElement(
                        descriptor, 20,
                        MapSerializer(String.serializer(), Float.serializer()),
                        value._parameters
                    )
                // paramRanges defaults to null, unlike _parameters, so here any non-null map is
                // written, even an empty one.
                if (shouldEncodeElementDefault(descriptor, 21) || value.paramRanges != null)
                    encodeNullableSerializableElement(
                        descriptor, 21,
                        MapSerializer(String.serializer(), ParamRangeModel.serializer()),
                        value.paramRanges
                    )
                if (shouldEncodeElementDefault(descriptor, 22) || value.time != null)
                    encodeNullableSerializableElement(descriptor, 22, Float.serializer(), value.time)
                if (shouldEncodeElementDefault(descriptor, 23) || value.index != null)
                    encodeNullableSerializableElement(descriptor, 23, Int.serializer(), value.index)
                // alpha is compared with its default 1.0f by exact float equality. A value of
                // 0.999f is written, and 1.0f is skipped unless defaults are forced.
                if (shouldEncodeElementDefault(descriptor, 24) || value.alpha != 1.0f)
                    encodeFloatElement(descriptor, 24, value.alpha)
                if (shouldEncodeElementDefault(descriptor, 25) || value.transitionAnim != null)
                    encodeNullableSerializableElement(descriptor, 25, TransitionAnim.serializer(), value.transitionAnim)
            }
        }

        /**
         * Reads elements in whatever order the decoder reports them and builds the layer only
         * after the structure ends. Keys may therefore arrive in any order, and absent keys keep
         * their defaults.
         */
        override fun deserialize(decoder: Decoder): TransitionLayer {
            return decoder.decodeStructure(descriptor) {
                // Each local starts at the constructor default for its property, so an element
                // missing from the input yields the same value the constructor would choose.
                // parameters starts as emptyMap, not null, for the same reason.
                var id: String? = null
                var name: String? = null
                var title: String? = null
                var type: String? = null
                var description: String? = null
                var webValue: String? = null
                var price: Float? = null
                var isAndroid: Boolean? = null
                var rank: Int? = null
                var isChecked = false
                var startTime: Float? = null
                var endTime: Float? = null
                var shaderKey: String? = null
                var parameters: Map<String, Float>? = emptyMap()
                var paramRanges: Map<String, ParamRangeModel>? = null
                var time: Float? = null
                var index: Int? = null
                var alpha = 1.0f
                var transitionAnim: TransitionAnim? = null
                
                // The position of a local's declaration has no effect. Only the argument order in
                // the final constructor call matters.
                var drawableId: Int? = null
                var assetPath: String? = null
                var thumbnailLink: String? = null
                var previewLink: String? = null
                var iconColor: String? = null
                
                var fragmentShader: String? = null
                var fragmentShaderFallback: String? = null

                loop@ while (true) {
                    when (val elementIndex = decodeElementIndex(descriptor)) {
                        // DECODE_DONE ends the object. Any index outside 0 to 25 falls to the else
                        // branch and throws a SerializationException.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // The current local is passed as the previous value. An explicit null
                            // in the input sets the field to null, because every property except
                            // isChecked and alpha is nullable.
                            id = decodeNullableSerializableElement(descriptor, 0, LenientStringSerializer, id)
                        }
                        1 -> {
                            name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        }
                        2 -> {
                            title = decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                        }
                        3 -> {
                            type = decodeNullableSerializableElement(descriptor, 3, String.serializer(), type)
                        }
                        4 -> {
                            description = decodeNullableSerializableElement(descriptor, 4, String.serializer(), description)
                        }
                        5 -> {
                            webValue = decodeNullableSerializableElement(descriptor, 5, String.serializer(), webValue)
                        }
                        6 -> {
                            price = decodeNullableSerializableElement(descriptor, 6, Float.serializer(), price)
                        }
                        7 -> {
                            isAndroid = decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), isAndroid)
                        }
                        8 -> {
                            rank = decodeNullableSerializableElement(descriptor, 8, Int.serializer(), rank)
                        }
                        9 -> {
                            drawableId = decodeNullableSerializableElement(descriptor, 9, Int.serializer(), drawableId)
                        }
                        10 -> {
                            assetPath = decodeNullableSerializableElement(descriptor, 10, String.serializer(), assetPath)
                        }
                        11 -> {
                            thumbnailLink = decodeNullableSerializableElement(descriptor, 11, String.serializer(), thumbnailLink)
                        }
                        12 -> {
                            previewLink = decodeNullableSerializableElement(descriptor, 12, String.serializer(), previewLink)
                        }
                        13 -> {
                            iconColor = decodeNullableSerializableElement(descriptor, 13, String.serializer(), iconColor)
                        }
                        14 -> {
                            // A present isChecked key always replaces the false starting value,
                            // and no previous value is involved.
                            isChecked = decodeBooleanElement(descriptor, 14)
                        }
                        15 -> {
                            startTime = decodeNullableSerializableElement(descriptor, 15, Float.serializer(), startTime)
                        }
                        16 -> {
                            endTime = decodeNullableSerializableElement(descriptor, 16, Float.serializer(), endTime)
                        }
                        17 -> {
                            shaderKey = decodeNullableSerializableElement(descriptor, 17, String.serializer(), shaderKey)
                        }
                        18 -> {
                            fragmentShader = decodeNullableSerializableElement(descriptor, 18, String.serializer(), fragmentShader)
                        }
                        19 -> {
                            fragmentShaderFallback = decodeNullableSerializableElement(descriptor, 19, String.serializer(), fragmentShaderFallback)
                        }
                        // An explicit null for parameters replaces the emptyMap starting value
                        // with null. An absent key leaves the empty map in place.
                        20 -> {
                            parameters = decodeNullableSerializableElement(
                                descriptor, 20, MapSerializer(String.serializer(), Float.serializer()), parameters
                            )
                        }
                        21 -> {
                            paramRanges = decodeNullableSerializableElement(
                                descriptor, 21,
                                MapSerializer(String.serializer(), ParamRangeModel.serializer()),
                                paramRanges
                            )
                        }
                        22 -> {
                            time = decodeNullableSerializableElement(descriptor, 22, Float.serializer(), time)
                        }
                        23 -> {
                            index = decodeNullableSerializableElement(descriptor, 23, Int.serializer(), index)
                        }
                        24 -> {
                            // A present alpha replaces the 1.0f starting value directly. An absent
                            // key keeps 1.0f, which mirrors the skip rule in serialize.
                            alpha = decodeFloatElement(descriptor, 24)
                        }
                        25 -> {
                            transitionAnim = decodeNullableSerializableElement(
                                descriptor, 25, TransitionAnim.serializer(), transitionAnim)
                        }

                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }

                // Arguments are positional and must follow the primary constructor's parameter
                // order, which differs from the order the locals were declared in. Swapping two
                // adjacent parameters of the same type, such as startTime and endTime, would still
                // compile but would silently exchange their values.
                TransitionLayer(id, name, title, type, description, webValue,
                    price, isAndroid, rank, drawableId, assetPath, thumbnailLink, previewLink, iconColor,
                    isChecked, startTime, endTime, shaderKey, fragmentShader, fragmentShaderFallback,
                    parameters,
                    paramRanges, time, index, alpha, transitionAnim
                )
            }
        }
    }

}
