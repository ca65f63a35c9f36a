package editor.models

import kotlinx.serialization.Serializable

/**
 * One page of the dashboard: its categories, templates, segments and paging meta.
 */
@Serializable
data class DashboardResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: TemplateData? = null
)
