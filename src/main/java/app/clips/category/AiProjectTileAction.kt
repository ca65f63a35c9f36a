package app.clips.category

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel

/**
 * Pull-to-refresh of a category's templates: paging restarts at page 1 and the list is fetched
 * again. The category screen builds it with kind 0.
 */
class AiProjectTileAction(
    private val kind: Int,
    private val isLoading: MutableState<Boolean>,
    private val categoryId: String?,
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        if (categoryId == null) return
        isLoading.value = true
        viewModel.pageIndex.intValue = 1
        viewModel.recentSearches.clear()
        viewModel.getSearchByCategory(categoryId)
    }
}
