/*
 * Turns grid layout changes into page requests on the search view model. collect() watches
 * layoutInfo through snapshotFlow and hands each value to PagingEmitter. PagingEmitter stores the
 * last visible index in currentPage. When the user scrolls down near the end, it sets isLoading,
 * raises pageIndex and fetches more clips. The screen clears the shared isLoading flag when a
 * result arrives, so no further page is requested until then.
 */
package app.clips.category

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Watches the category grid scroll position and triggers pagination.
 */
class CategoryContentCollector(
    private val scope: LazyGridState,
    private val searchViewModel: SearchViewModel,
    private val query: String,
    private val uiStateControlsViewModel: OthersUIStateControlsViewModel,
    private val currentPage: MutableIntState,
    private val isLoading: MutableState<Boolean>,
) {
    /**
     * Suspends for as long as the calling coroutine lives; snapshotFlow emits only when layoutInfo
     * differs from its previous value.
     */
    suspend fun collect() {
        snapshotFlow { scope.layoutInfo }.collect(
            PagingEmitter(
                searchViewModel = searchViewModel,
                query = query,
                uiStateControlsViewModel = uiStateControlsViewModel,
                currentPage = currentPage,
                isLoading = isLoading,
            )
        )
    }

    class PagingEmitter(
        private val searchViewModel: SearchViewModel,
        private val query: String,
        private val uiStateControlsViewModel: OthersUIStateControlsViewModel,
        private val currentPage: MutableIntState,
        private val isLoading: MutableState<Boolean>,
    ) : FlowCollector<LazyGridLayoutInfo> {

        override suspend fun emit(value: LazyGridLayoutInfo) {
            val totalItems = value.totalItemsCount
            // An empty grid has no visible items and counts as index 0.
            val lastVisibleItemIndex = value.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Downward means the last visible index moved past the one stored on the previous
            // emission; for example, 11 after 7 counts as down, while 7 after 11 does not.
            val isScrollingDown = lastVisibleItemIndex > currentPage.intValue

            val sb = StringBuilder()
                .append("TEMPLATES-RELOADING:\ncurrentPage ").append(searchViewModel.pageIndex.intValue)
                .append(", totalItems ").append(value.totalItemsCount)
                .append(", isScrollingDown ").append(isScrollingDown)
                .append(",lastVisibleItemIndex ").append(lastVisibleItemIndex)
                .append(", lastScrollPosition ").append(currentPage.intValue)
                .append(", totalPages ").append(searchViewModel.pageNumber)
                .append(", isLoading ").append(isLoading.value)
            DebugLog.write("PAGGING_IN_LOG", sb.toString())

            // Stored before the checks, so the next emission compares against this layout even
            // when no page is requested.
            currentPage.intValue = lastVisibleItemIndex

            // Triggers within four items of the end: with 20 items, last index 16 qualifies (16 >=
            // 16) and 15 does not.
            if (!isLoading.value && isScrollingDown && lastVisibleItemIndex >= totalItems - 4) {
                if (searchViewModel.pageIndex.intValue < searchViewModel.pageNumber) {
                    DebugLog.write("PAGGING_IN_LOG", "called")
                    isLoading.value = true
                    // pageIndex advances only while it is below pageNumber, and isLoading is set
                    // first, so later layout changes cannot request the same page again.
                    searchViewModel.pageIndex.intValue++
                    if (query == "clips") {
                        // The value is read but not used.
                        uiStateControlsViewModel.isOnboardingShown.value
                        DebugLog.write("SEARCH_CALL_LOG", searchViewModel.selectedCategory.value)
                        // Only the clips query fetches, and it searches the view model's currently
                        // selected category.
                        searchViewModel.getSearchByClips(searchViewModel.selectedCategory.value)
                    }
                } else {
                    DebugLog.write("PAGGING_IN_LOG", "not called")
                }
            } else {
                DebugLog.write("PAGGING_IN_LOG", "not called")
            }
        }
    }
}
