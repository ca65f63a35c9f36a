/*
 * Empties the template cache through the view model's DAO and logs either success or the exception
 * message; failures are swallowed, so callers cannot tell whether the clear happened.
 */
package app.templates.db

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel

class ClearAllTemplatesAction(private val viewModel: TemplatesLocalDBViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.templateDao.value.clearAllTemplates()
            DebugLog.write("TemplatesLocalDBVM", "Cleared all cached templates")
        } catch (e: Exception) {
            DebugLog.write("TemplatesLocalDBVM", "Error clearing templates: ${e.message}")
        }
    }
}
