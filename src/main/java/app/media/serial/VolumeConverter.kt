package app.media.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The composition's audio volume as stored with a project (1 = unchanged). */
@Serializable
data class VolumeConverter(
    @SerialName("volume")
    val volume: Float = 1.0f,
)
