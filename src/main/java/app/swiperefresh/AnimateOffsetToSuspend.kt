/*
 * Suspends while animating the indicator offset back to 0 with Animatable's default spec.
 */
package app.swiperefresh

class AnimateOffsetToSuspend(private val state: SwipeRefreshState) {
    suspend fun run() = state._indicatorOffset.animateTo(
        targetValue = 0f
    )
}
