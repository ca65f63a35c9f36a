/*
 * Fills a lazy list with one row for each search result held in a shared reference. The list is
 * read from listRef each time this lambda runs, so the rows follow whatever list was stored there
 * last. The same list is handed to the key, content-type and item-content lambdas, so all three
 * index into one list and stay aligned with the count.
 */
package app.search.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import kotlin.jvm.internal.Ref

class ListResultsContent(
    private val host: RecentSearchNode,
    private val queryState: MutableState<String>,
    private val selectionState: MutableState<Any?>,
    private val viewModel: SearchViewModel,
    private val listRef: Ref.ObjectRef<*>
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Throws ClassCastException if the reference holds no List; the types of its elements are
        // not checked at this point.
        @Suppress("UNCHECKED_CAST")
        val curItems = listRef.element as List<GlobalSearchResponse.GlobalSearch>
        curItems.also { items ->
            scope.items(
                count = items.size,
                key = RecentSearchNode.LazyIndexedLambda(
                    SwitchFunction2(
                        1
                    ), list = items
                ),
                contentType = RecentSearchNode.LazyTypeLambda(items),
                itemContent = r0.v_2(
                    2039820996,
                    RecentSearchNode.TimerItemContent(
                        host,
                        queryState,
                        selectionState,
                        viewModel,
                        list = items
                    ),
                    true
                )
            )
        }
    }
}
