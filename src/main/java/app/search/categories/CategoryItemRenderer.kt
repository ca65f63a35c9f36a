package app.search.categories

import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.models.CategoryItem
import com.melbemex.shortvideos.maker.templates.editor.features.clips.categories.TemplateCategoryActivity
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import editor.models.DashboardCategory

/**
 * One found category: its header. "View all" selects the category on the dashboard's view model,
 * whose id TemplateCategoryActivity searches by, and opens that screen.
 */
class CategoryItemRenderer(
    private val categories: List<CategoryItem>,
    private val node: SearchCategoriesNode,
    private val dashboardViewModel: DashboardViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val category = categories[index]
        node.CategoryHeader(category.title ?: "") {
            dashboardViewModel.setSelectedCategory(DashboardCategory(categoryId = category.categoryId, categoryName = category.title))
            node.context.startActivity(Intent(node.context, TemplateCategoryActivity::class.java))
        }
    }
}
