package app.editor.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Scrolls to the selected index when it lies within the available items
internal suspend fun scrollToSelectedTransition(
    lazyListState: LazyListState,
    selectedIndex: State<Int>,
    availableState: MutableState<List<*>>
)
{
    val index = selectedIndex.value

    val availableItems = availableState.value
    // Only indices from 0 to size−1 scroll. With 5 items, −1 and 5 are skipped, and an empty list
    // never scrolls.
    if (index >= 0 && index < availableItems.size)
    {
        lazyListState.scrollToItem(index)
    }
}
