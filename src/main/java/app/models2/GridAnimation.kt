/*
 * Serializable pair of an optional name and type, both defaulting to null.
 */
package app.models2

import kotlinx.serialization.Serializable

@Serializable
data class GridAnimation(
    val name: String? = null,
    val type: String? = null,
)
