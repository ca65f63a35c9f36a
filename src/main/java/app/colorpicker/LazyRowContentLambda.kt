/*
 * Fills the lazy colour row. It adds two fixed leading items, the remove-colour icon and the
 * dialog icon, then one item per string in items. Each option item is drawn by
 * OptionListItemContent, which shares the selection state, label, callback, spacing and padding
 * states. The selection and selected states are passed both to the first fixed item and to the
 * option items.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class LazyRowContentLambda(
    val items: List<String>,
    val itemContent: (String, Float, Float, Float, String, Boolean) -> Unit,
    val selectionState: IntState,
    val selectedState: MutableState<Boolean>,
    val countState: MutableState<Boolean>,
    val label: String,
    val spacing: Float,
    val startPadding: FloatState,
    val endPadding: FloatState
) : (LazyListScope) -> Unit {
    /**
     * New item lambdas are built each time the row content is declared.
     */
    override fun invoke(lazyRow: LazyListScope) {
        val firstItem = LazyItemOneContent(selectionState, selectedState, itemContent)
        // The two fixed items take row positions 0 and 1, so option i appears at row position i +
        // 2.
        lazyRow.item { firstItem(this, currentComposer, 0) }
        val secondItem = LazyItemTwoContent(countState)
        lazyRow.item { secondItem(this, currentComposer, 0) }
        
        val itemCount = items.size
        val listRef = items
        val contentType = ListGetCallback(listRef)
        val optionContent = OptionListItemContent(listRef, selectionState, label, itemContent, spacing, selectedState, startPadding, endPadding)
        
        // With a null key, LazyList keys each option by its position, so reordering items does not
        // keep per-item state with its string.
        lazyRow.items(
            count = itemCount,
            key = null,
            contentType = contentType,
            itemContent = { index -> optionContent(this, index, currentComposer, 0) }
        )
    }
}
