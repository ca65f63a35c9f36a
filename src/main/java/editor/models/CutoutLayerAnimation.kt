package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The animation a cut-out, frame or GIF layer plays: its name and how long it runs.
 */
@Serializable
data class CutoutLayerAnimation(
    @SerialName("name") var name: String? = null,
    @SerialName("duration") var duration: Int? = null
)
