/*
 * Serializable shadow settings of blur radius, color and opacity; each stays null when its key is
 * missing.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Shadow(
    @SerialName("blur_radius") var blurRadius: Float? = null,
    @SerialName("color") var color: String? = null,
    @SerialName("opacity") var opacity: Float? = null
)
