/*
 * Builds a lazy row with a leading HorizontalPagerItem bound to onLeadingItemClick, followed by
 * one FontCategoryItemContent per entry in itemsState. All entries share the same selection, page,
 * scroll, loading, error and index state objects.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.Function2
import kotlin.Unit

class LazyRowContent(
    val onLeadingItemClick: Function2<*, *, *>,
    val itemsState: MutableState<List<*>>,
    val selectedState: MutableIntState,
    val pageState: MutableState<*>,
    val scrollState: MutableIntState,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
    val indexState: MutableIntState
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The leading item always comes first, so each category sits one position later in the row
        // than in itemsState.
        scope.item {
            HorizontalPagerItem(onLeadingItemClick)
        }
        val itemsList = itemsState.value
        scope.items(itemsList) { item ->
            FontCategoryItemContent(item, selectedState, pageState, scrollState, loadingState, errorState, indexState)
        }
    }
}
