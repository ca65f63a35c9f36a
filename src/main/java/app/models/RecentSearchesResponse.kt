package app.models

import kotlinx.serialization.Serializable

/**
 * Recent or recommended searches; withData swaps in a rebuilt page.
 */
@Serializable
data class RecentSearchesResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: RecentData? = null
) {
    fun withData(data: RecentData?): RecentSearchesResponse = copy(data = data)
}
