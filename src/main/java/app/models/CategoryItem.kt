/*
 * Decodes a JSON category with "id" and "title"; absent keys leave null.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryItem(
    @SerialName("id")
    val categoryId: String? = null,
    @SerialName("title")
    val title: String? = null
)
