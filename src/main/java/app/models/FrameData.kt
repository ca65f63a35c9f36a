/*
 * Wraps the frame sizes read from the JSON items array.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FrameData(
    @SerialName("items")
    val frameSizeModels: List<FrameSize>? = null
)
