package app.dispatch

import androidx.sqlite.SQLiteConnection
import app.templates.TemplateEntity

/**
 * Query of TemplateDaoImpl.getCategoryTemplates: the cached row of one template id (its caller,
 * GetTemplateCoroutine, passes a template id), or null; the kind is the one its caller passes (1).
 */
class CachedTemplateFunction1(
    private val templateId: String,
    private val kind: Int,
) : (SQLiteConnection) -> TemplateEntity? {
    override fun invoke(connection: SQLiteConnection): TemplateEntity? {
        val statement = connection.prepare("SELECT * FROM cached_templates WHERE templateId = ?")
        statement.bindText(1, templateId)
        return readTemplateRows(statement).firstOrNull()
    }
}
