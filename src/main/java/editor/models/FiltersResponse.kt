package editor.models

import kotlinx.serialization.Serializable
import model.FilterOption

/**
 * The dashboard's filter headings, each with its options.
 */
@Serializable
data class FiltersResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: Map<String, List<FilterOption>>? = null
)
