package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An animated GIF layer.
 */
@Serializable
data class GifLayer(
    var animation: CutoutLayerAnimation? = null,
    var duration: Float? = null,
    @SerialName("end_time")
    var endTime: Float? = null,
    var id: String? = null,
    @SerialName("image_url")
    var imageUrl: String? = null,
    @SerialName("is_active")
    var isActive: Boolean? = null,
    @SerialName("is_fullscale")
    var isFullscale: Boolean? = null,
    // Required in the payload: has no default, so a missing "is_visible" fails decoding
    @SerialName("is_visible")
    var isVisible: Boolean?,
    var name: String? = null,
    var opacity: Float? = null,
    var position: Position? = null,
    @SerialName("start_time")
    var startTime: Float? = null,
    var type: String? = null,
    @SerialName("z_index")
    var zIndex: Int? = null,
)
