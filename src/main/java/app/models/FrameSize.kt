package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One export frame format, e.g. FrameSize("Reel", "Portrait", 9, 16, 1920, 1080, 0.56, thumbnail).
 */
@Serializable
data class FrameSize(
    @SerialName("name") val name: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("ratio_x") val ratioX: Int? = null,
    @SerialName("ratio_y") val ratioY: Int? = null,
    @SerialName("height") val height: Int? = null,
    @SerialName("width") val width: Int? = null,
    @SerialName("aspect_ratio") val aspectRatio: Double? = null,
    @SerialName("thumbnail") val thumbnail: String? = null
)
