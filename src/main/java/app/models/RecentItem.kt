package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A search text the user typed before (isRecent) or one the server suggests.
 */
@Serializable
data class RecentItem(
    @SerialName("name") val name: String? = null,
    @SerialName("is_recent") val isRecent: Boolean? = null
)
