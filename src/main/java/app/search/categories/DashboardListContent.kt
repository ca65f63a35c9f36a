package app.search.categories

import androidx.compose.foundation.lazy.LazyListScope
import app.captions.ChoiceLookupFunction
import app.models.CategoryItem
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

// Content of the categories LazyColumn: one item per category
class DashboardListContent(
    private val allCategoriesData: List<CategoryItem>,
    private val onCategoriesViewAllClick: SearchCategoriesNode,
    private val dashboardViewModel: DashboardViewModel
) : Function1<LazyListScope, kotlin.Unit> {
    
    /**
     * The key is null, so items are identified by position. ChoiceLookupFunction fills the contentType
     * slot of items(count, key, contentType, itemContent).
     */
    override fun invoke(scope: LazyListScope): kotlin.Unit {
        // Handed on through a plain lambda: the renderer passed as the item's function type fails at
        // run time (no four-argument invoke).
        val renderer = CategoryItemRenderer(allCategoriesData, onCategoriesViewAllClick, dashboardViewModel)
        return scope.items(allCategoriesData.size,
            null,
            ChoiceLookupFunction(allCategoriesData)) { index -> renderer(this, index) }
    }
}
