/*
 * Reply whose status and message must be present; data may be missing.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class MakeFavorite(
    val status: Boolean, val message: String, val data: String? = null
)
