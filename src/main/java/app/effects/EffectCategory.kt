package app.effects

import editor.models.EffectLayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Data Models for fetchEffectsFromServer
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectCategory")
data class EffectCategory(
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("category_color") val catColor: String? = null,
    val effects: List<EffectLayer>? = null
) {
    /** The category's name as the effects sheet shows it. */
    val name: String get() = categoryName.orEmpty()
}
