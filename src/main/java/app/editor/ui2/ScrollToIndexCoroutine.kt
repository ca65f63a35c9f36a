package app.editor.ui2

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list to the given item
internal suspend fun scrollToIndex(listState: LazyListState, targetIndex: Int)
{
    // No bounds check is made here, unlike in scrollToSelectedTransition.
    listState.scrollToItem(index = targetIndex)
}
