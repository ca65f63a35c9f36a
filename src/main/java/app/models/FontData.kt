/*
 * Wraps the top-level "items" array as a nullable list of font categories.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FontData(
    @SerialName("items")
    var items: List<FontCategory>? = null
)
