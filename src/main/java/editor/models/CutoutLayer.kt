package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A cut-out of one of the picked media (mediaIndex), placed over the video with its animation. */
@Serializable
data class CutoutLayer(
    // First, as the cut-out sheet places a new layer: CutoutLayer(206) stands over the project's other layers.
    @SerialName("z_index") val zIndex: Int? = null,
    @SerialName("media_index") val mediaIndex: Int = 0,
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String = "",
    @SerialName("animation") val animation: CutoutLayerAnimation? = null,
    @SerialName("start_time") val startTime: Float? = null,
    @SerialName("end_time") val endTime: Float? = null,
    @SerialName("opacity") val opacity: Float? = null,
    @SerialName("position") val position: Position? = null,
)
