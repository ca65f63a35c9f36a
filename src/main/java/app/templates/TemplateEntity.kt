/*
 * Holds one serializable template record with its id, optional category details, the last access
 * time as a Long and the template itself as a JSON string.
 */
package app.templates

import kotlinx.serialization.Serializable

@Serializable
data class TemplateEntity (
    val templateId: String, val categoryId: String?,
    val categoryName: String?, val lastAccessed: Long, val templateJson: String
) {
    companion object
}
