/*
 * Describes one frame layer as a kotlinx.serialization model. Each property maps to a snake_case
 * JSON key through @SerialName, and the layer nests CutoutLayerAnimation and Position objects.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var that defaults to null. A JSON object that lacks any of these
 * keys still decodes, and fields can be changed in place after decoding.
 */
@Serializable
data class FrameLayer(

    @SerialName("animation")
    var animation: CutoutLayerAnimation? = null,

    @SerialName("duration")
    var duration: Float? = null,

    @SerialName("end_time")
    var endTime: Float? = null,

    @SerialName("id")
    var id: String? = null,

    @SerialName("image_url")
    var imageUrl: String? = null,

    @SerialName("is_active")
    var isActive: Boolean? = null,

    @SerialName("is_fullscale")
    var isFullscale: Boolean? = null,

    @SerialName("is_visible")
    var isVisible: Boolean? = null,

    @SerialName("name")
    var name: String? = null,

    @SerialName("opacity")
    var opacity: Float? = null,

    @SerialName("position")
    var position: Position? = null,

    @SerialName("start_time")
    var startTime: Float? = null,

    @SerialName("type")
    var type: String? = null,

    @SerialName("z_index")
    var zIndex: Int? = null
)
