/*
 * Emits up to two sections into a lazy list: recent searches under the title header, then the
 * other search items under the subtitle header. When a section's condition fails, the whole
 * section is skipped, header included. Each row set gets its own key, content-type and
 * item-content lambdas, all built over the list it counts. Recent rows are keyed through
 * SearchDatabaseDefinition(0) and search rows through SearchDaoDefinition(0), and both produce
 * index-name-isRecent strings.
 */
package app.search.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.models.RecentItem
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import kotlin.jvm.internal.Ref

class SearchResultsContent(
    private val itemsRef: Ref.ObjectRef<*>,
    private val recentItems: List<RecentItem>,
    private val searchItems: List<Any?>,
    private val host: RecentSearchNode,
    private val queryState: MutableState<String>,
    private val selectionState: MutableState<Any?>,
    private val viewModel: SearchViewModel
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val curItems = itemsRef.element as Iterable<RecentItem>
        // The check reads itemsRef, but the rows come from recentItems. An isRecent of null counts
        // as not recent. If itemsRef holds one recent item and recentItems has 2 entries, the
        // header and 2 rows appear. If itemsRef holds no recent item, nothing appears, even when
        // recentItems is non-empty.
        if (curItems.count { it.isRecent == true } > 0) {
            scope.item(
                content = SearchScreenComposables.titleLambda
            )
            scope.items(
                count = recentItems.size,
                key = RecentSearchNode.ItemContentLambda(
                    SearchDatabaseDefinition(
                        0
                    ), recentItems
                ),
                contentType = RecentSearchNode.ItemKeyLambda(recentItems),
                itemContent = r0.v_2(
                    2039820996,
                    RecentSearchNode.RecentItemContent(
                        host,
                        queryState,
                        selectionState,
                        viewModel,
                        recentItems
                    ),
                    true
                )
            )
        }

        // This check is independent of the first one: search items alone still show the subtitle
        // header, with no title above it.
        if (searchItems.isNotEmpty()) {
            scope.item(
                content = SearchScreenComposables.subtitleLambda
            )
            scope.items(
                count = searchItems.size,
                key = RecentSearchNode.IndexedItemContentLambda(
                    SearchDaoDefinition(
                        0
                    ), searchItems
                ),
                contentType = RecentSearchNode.ItemTypeLambda(searchItems),
                itemContent = r0.v_2(
                    2039820996,
                    RecentSearchNode.SearchItemContent(
                        host,
                        queryState,
                        selectionState,
                        viewModel,
                        searchItems
                    ),
                    true
                )
            )
        }
    }
}
