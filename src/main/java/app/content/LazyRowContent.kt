/*
 * Acts as the builder lambda for a lazy list with one entry per RowItemData. Header entries render
 * ItemTrayCategoriesList, and all other entries render ItemTrayList with the shared selection and
 * edit-mode state.
 */
package app.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class LazyRowContent(
    val items: ArrayList<RowItemData>,
    val itemContent: (LazyItemScope, Boolean, Int, Int) -> Unit,
    val selectedItemIndices: MutableState<ArrayList<Int>>,
    val isEditMode: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            items.size,
            contentType = { i ->
                items[i].type
            }
        ) { i ->

            val item = items[i]
            if (item.type == ListItemType.Header) {
                ItemTrayCategoriesList(item.data)
            } else {
                ItemTrayList(
                    item.data,
                    selectedItemIndices,
                    isEditMode
                )
            }
        }
    }
}
