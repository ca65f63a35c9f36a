/*
 * Caches one template locally by serializing it to JSON and storing it with its category fields
 * and the current time. It then trims the cache back to at most 20 entries by deleting the oldest.
 * Templates without an id are skipped without any report, and any exception is reported rather
 * than thrown.
 */
package app.templates.db

import app.dispatch.AmplitudaErrorHandler
import app.templates.TemplateEntity
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import editor.models.Template

internal class SaveTemplateCoroutine(
    private val template: Template,
    private val viewModel: TemplatesLocalDBViewModel
) {
    companion object {
        private const val MAX_CACHED_TEMPLATES = 20
    }

    suspend operator fun invoke() {
        try {
            val id = template.templateId ?: return
            val entity = TemplateEntity(
                templateId =id,
                categoryId = template.categoryId,
                categoryName = template.category,
                templateJson = viewModel.uiState.encodeToString(Template.serializer(), template),
                lastAccessed = System.currentTimeMillis()
            )
            viewModel.templateRepository.value.insertTemplate(entity)
            // The returned count is compared with the limit; for example, 23 entries deletes 3,
            // leaving 20.
            val count = viewModel.templateRepository.value.getCachedCategories()
            if (count > MAX_CACHED_TEMPLATES) {
                // Delete oldest templates exceeding limit
                val limit = count - MAX_CACHED_TEMPLATES
                viewModel.templateRepository.value.deleteOldestTemplates(limit)
            }
        } catch (e: Exception) {
            AmplitudaErrorHandler.reportError("Error saving template: ", e.message, "TemplatesLocalDBVM")
        }
    }
}
