package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a cut-out, frame or gif layer enters: the animation's name and its length. */
@Serializable
data class CutoutLayerAnimation(
    @SerialName("name") val name: String? = null,
    @SerialName("duration") val duration: Int? = null,
)
