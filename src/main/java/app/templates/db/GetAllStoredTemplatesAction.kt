/*
 * Loads every cached template row and decodes each stored JSON string into a Template with the
 * view model's Json instance. A row that fails to decode is dropped on its own, while a failure of
 * the DAO read itself is logged and yields an empty list.
 */
package app.templates.db

import app.util.DebugLog
import app.templates.TemplateEntity
import editor.models.Template
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel

class GetAllStoredTemplatesAction(private val viewModel: TemplatesLocalDBViewModel) {
    suspend operator fun invoke(): List<Template> {
        try {
            val stored = viewModel.templateDao.value.getAllTemplates()
            val templates = ArrayList<Template>()
            for (entity in stored as Iterable<TemplateEntity>) {
                var decoded: Template? = null
                try {
                    val json = viewModel.json
                    val templateJson = entity.templateJson
                    decoded = json.decodeFromString(Template.serializer(), templateJson)
                } catch (e: Exception) {
                    // entries that fail to decode are skipped
                }
                // Output keeps the DAO's row order but can be shorter than the row count.
                if (decoded != null) {
                    templates.add(decoded)
                }
            }
            return templates
        } catch (e: Exception) {
            DebugLog.write("TemplatesLocalDBVM_LOG", "Error listing templates: ${e.message}")
            return emptyList()
        }
    }
}
