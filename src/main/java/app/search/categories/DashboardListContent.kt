package app.search.categories

import androidx.compose.foundation.lazy.LazyListScope
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

// Content of the categories LazyColumn: one item per category
class DashboardListContent(
    private val allCategoriesData: List<DashboardCategoriesResponse>,
    private val onCategoriesViewAllClick: SearchCategoriesNode,
    private val dashboardViewModel: DashboardViewModel
) : Function1<LazyListScope, kotlin.Unit> {
    
    /**
     * The key is null, so items are identified by position. IndexKeyFunction fills the contentType
     * slot of items(count, key, contentType, itemContent).
     */
    override fun invoke(scope: LazyListScope): kotlin.Unit {
        return scope.items(allCategoriesData.size,
            null,
            IndexKeyFunction(allCategoriesData),
            CategoryItemRenderer(allCategoriesData, onCategoriesViewAllClick, dashboardViewModel))
    }
}
