package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One choice under a dashboard filter heading (e.g. a mood or a clip count).
 */
@Serializable
data class FilterOption(
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String? = null
)
