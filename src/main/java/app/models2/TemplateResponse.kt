/*
 * Serializable response with a status flag, a message and an optional Template that defaults to
 * null.
 */
package app.models2

import editor.models.Template
import kotlinx.serialization.Serializable

@Serializable
data class TemplateResponse(
    val status: Boolean,
    val message: String,
    val data: Template?=null
)
