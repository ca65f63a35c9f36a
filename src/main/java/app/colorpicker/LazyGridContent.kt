/*
 * Builds the grid cells for one category page. It reads the category at index from itemsState and
 * drops items whose label is null or empty. It emits one FontItemContent per remaining item,
 * sharing the caller's state objects, and adds ItemContentHolder's cell at the end when errorState
 * is true.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.models.FontCategory
import kotlin.Boolean
import kotlin.Unit

class LazyGridContent(
    val index: Int,
    val itemsState: MutableState<List<FontCategory>>,
    val selectedState: MutableIntState,
    val onItemClick: Function2<*, *, *>,
    val pageState: MutableState<*>,
    val scrollState: MutableIntState,
    val loadingState: MutableState<*>,
    val errorState: MutableState<Boolean>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // If the index is out of range or the category has no item list, no items are emitted, but
        // the trailing cell is still added when errorState is true.
        val itemsList = itemsState.value.getOrNull(index)?.items
        if (itemsList != null) {
            // For example, items labelled "A", "" and null leave only "A".
            val validItems = itemsList.filter { !it.label.isNullOrEmpty() }
            scope.items(validItems) { item ->
                FontItemContent(item, selectedState, onItemClick, pageState, scrollState, loadingState)
            }
        }
        if (errorState.value) {
            scope.item(content = ItemContentHolder.itemContent)
        }
    }
}
