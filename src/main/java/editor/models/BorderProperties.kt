/*
 * Holds optional border color, width and radius for serialization; the properties are var, so an
 * instance can be changed in place after decoding.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shortvideos.maker.templates.editor.ktor.services.v1.models.BorderProperties")
data class BorderProperties(
    @SerialName("border_color") var borderColor: String? = null,
    @SerialName("border_width") var borderWidth: Int? = null,
    @SerialName("border_radius") var borderRadius: Int? = null
)
