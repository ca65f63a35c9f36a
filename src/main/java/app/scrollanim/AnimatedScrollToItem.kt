/*
 * Composable that, whenever index changes, plays a 0-to-1 animation on a remembered Animatable and
 * then jumps the list to that index.
 */
package app.scrollanim

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun AnimatedScrollToItem(
    scrollState: LazyListState,
    index: Int,
    duration: Int = 500,
) {
    val scrollOffset = remember { Animatable(0f) }
    // Keyed on index only, so a new index cancels the running animate-then-scroll coroutine and
    // starts a fresh one.
    LaunchedEffect(index) {
        AnimatedScrollToItemSuspend(
            scrollOffset = scrollOffset,
            index = index,
            scrollState = scrollState
        ).run()
    }
}
