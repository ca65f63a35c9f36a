package app.editor.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches a scroll of the list to the target index in the given scope
class ScrollToIndexLauncher(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val targetIndex: Int
) : Function0<Unit>
{
    override fun invoke()
    {
        // scrollToItem suspends, so each invoke launches a new coroutine. Repeated calls can queue
        // several scrolls.
        coroutineScope.launch {
            listState.scrollToItem(index = targetIndex)
        }
    }
}
