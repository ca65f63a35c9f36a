/*
 * Removes one category's cached templates through the view model's DAO, then runs an optional
 * callback on the main dispatcher. An empty category id returns at once with no delete and no
 * callback, and any exception is logged and swallowed, which also skips the callback.
 */
package app.templates.db

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCategoryTemplateAction(
    private val categoryId: String,
    private val viewModel: TemplatesLocalDBViewModel,
    private val callback: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        try {
            if (categoryId == "") return
            viewModel.templateDao.value.deleteCategory(categoryId)
            DebugLog.write("TemplatesLocalDBVM", "Deleted templates for category: $categoryId")
            withContext(Dispatchers.Main) {
                DeleteCategoryCallback(callback).invoke()
            }
        } catch (e: Exception) {
            DebugLog.write("TemplatesLocalDBVM", "Error deleting category templates: ${e.message}")
        }
    }

    class DeleteCategoryCallback(private val callback: (() -> Unit)?) {
        /**
         * Returns Unit when a callback ran and null when none was given.
         */
        operator fun invoke(): Unit? {
            val function = callback
            if (function != null) {
                function.invoke()
                return Unit
            }
            return null
        }
    }
}
