/*
 * Runs a 500 ms FastOutSlowIn animation of the shared offset to 1f and suspends until it finishes.
 * Only after that does it snap the list to the index, without animating the scroll.
 */
package app.scrollanim

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AnimatedScrollToItemSuspend(
    private val scrollOffset: Animatable<Float, AnimationVector1D>,
    private val index: Int,
    private val scrollState: LazyListState
) {
    suspend fun run() {
        scrollOffset.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
        )
        // An index of -1 means there is no target: the animation still plays, but the list does
        // not move.
        if (index != -1) {
            scrollState.scrollToItem(index)
        }
    }
}
