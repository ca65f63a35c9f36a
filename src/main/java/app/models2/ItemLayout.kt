package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A media item's grid layout: how many clips (slots) it shows and the drawable that previews it.
 */
@Serializable
data class ItemLayout(
    @SerialName("id") val id: Int? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("slot_count") val slotCount: Int? = null,
    @SerialName("drawable") val drawable: Int? = null
)
