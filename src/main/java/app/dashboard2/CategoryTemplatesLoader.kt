/*
 * Deletes a category's stored templates off the main thread, then reloads the dashboard
 * categories. load builds a DeleteCategoryTemplateAction for the category's id and invokes it on
 * Dispatchers.IO. The action's callback calls refreshCategories.
 */
package app.dashboard2

import app.templates.db.DeleteCategoryTemplateAction
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import editor.models.DashboardCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryTemplatesLoader(private val model: TemplatesLocalDBViewModel, private val category: DashboardCategory, private val dashboardViewModel: DashboardViewModel) {
    suspend fun load() {
        val categoryId = category.categoryId ?: ""
        // load suspends until the action returns on the IO dispatcher.
        withContext(Dispatchers.IO) {
            DeleteCategoryTemplateAction(
                categoryId,
                model,
                callback = {
                    dashboardViewModel.refreshCategories()
                }
            )()
        }
    }
}
