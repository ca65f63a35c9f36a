/*
 * Fills the transitions LazyRow in a fixed order: a NoneTransitionItem first, then items.size
 * entries from the current transitionsState list, and an optional TransitionActionItem last.
 * selectedCategory, itemContent and listState are given to both the None tile and OptionChipRow,
 * so both work from the same selection and handler.
 */
package app.editor.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p0_2
import app.lists.TransitionKeySelector
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.TransitionsViewModel

// LazyRow content: the "None" item, one item per transition and, when either flag is set, the trailing action item
class TransitionsRowContent(
    private val selectedCategory: String,
    private val itemContent: Function2<*, *, *>,
    private val listState: p0_2,
    private val transitionsState: MutableState<List<*>>,
    private val selectedIndex: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>,
    private val viewModel: TransitionsViewModel
) : Function1<LazyListScope, Unit>
{

    override fun invoke(lazyRow: LazyListScope)
    {
        val itemCount = NoneTransitionItem(selectedCategory, itemContent, listState)
        LazyListScope.h(
            lazyRow,
            r0.v_2(1189815529, itemCount, true),
            2
        )
        val items = transitionsState.value
        val keys = TransitionKeySelector(1)
        val indexedKey = items.size
        val listItems =
            IndexedItemMapper(keys, items)
        val contentTypeAndIndex = ItemIndexValidator(items)
        val fieldName = OptionChipRow(
            items,
            selectedCategory,
            itemContent,
            listState
        )
        lazyRow.c(
            indexedKey,
            listItems,
            contentTypeAndIndex,
            r0.v_2(
                2039820996,
                fieldName,
                true,
            ),
        )
        val actionItem = selectedIndex.value
        val itemsEmpty = isSheetOpen
        // The trailing item appears when selectedIndex.value or isSheetOpen.value is true; when
        // both are false, the row ends at the last transition. isSheetOpen is passed on, so the
        // item shows its indicator while that state is true and its text otherwise.
        if (actionItem || itemsEmpty.value)
        {
            val fieldList = TransitionActionItem(viewModel, itemsEmpty)
            LazyListScope.h(
                lazyRow,
                r0.v_2(638949678, fieldList, true),
                3
            )
        }

    }
}
