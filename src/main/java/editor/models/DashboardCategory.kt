package editor.models

import app.remote.templates.MiniTemplate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A dashboard section: a category with the templates it shows and how it is laid out.
 */
@Serializable
data class DashboardCategory(
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("category_type") val categoryType: String? = null,
    @SerialName("section_size") val sectionSize: String? = null,
    @SerialName("short_description") val shortDescription: String? = null,
    @SerialName("templates") val templates: List<MiniTemplate>? = null
)
