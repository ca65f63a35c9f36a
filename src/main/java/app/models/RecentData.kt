package app.models

import app.effects.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecentData(
    @SerialName("items") val items: List<RecentItem>? = null,
    @SerialName("meta") val meta: Meta? = null
)
