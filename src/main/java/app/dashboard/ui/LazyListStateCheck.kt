package app.dashboard.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * The category list's paging probe for snapshotFlow: the index of the last visible item and the
 * number of items in the list, so the caller pages when the last visible item is two before the
 * end. The kind is the caller's tag (0 for the category list).
 */
class LazyListStateCheck(private val state: LazyListState, private val kind: Int) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        val info = state.layoutInfo
        return (info.visibleItemsInfo.lastOrNull()?.index ?: 0) to info.totalItemsCount
    }
}
