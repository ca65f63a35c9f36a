/*
 * Loads one cached template by id from the local repository, stamps it with the current time as
 * last accessed, and decodes its stored JSON into a Template. A missing entry gives null, and so
 * does any exception, which is first reported to the error handler.
 */
package app.templates.db

import app.dispatch.AmplitudaErrorHandler
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import editor.models.Template

internal class GetTemplateCoroutine(
    private val viewModel: TemplatesLocalDBViewModel,
    private val templateId: String
) {
    suspend operator fun invoke(): Template? {
        return try {
            val entity = viewModel.templateRepository.value.getCategoryTemplates(templateId)
            if (entity != null) {
                val updatedEntity = entity.copy(lastAccessed = System.currentTimeMillis())
                viewModel.templateRepository.value.insertTemplate(updatedEntity)
                // Decodes the entity read before the copy, whose JSON is the same because only
                // lastAccessed was changed.
                viewModel.uiState.decodeFromString(Template.serializer(), entity.templateJson)
            } else null

        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError("Error getting template: ", e.message, "TemplatesLocalDBVM")
            null
        }
    }
}
