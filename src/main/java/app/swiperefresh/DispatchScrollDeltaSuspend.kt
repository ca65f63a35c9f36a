/*
 * Moves the indicator offset by delta at once, with no animation.
 */
package app.swiperefresh

class DispatchScrollDeltaSuspend(private val state: SwipeRefreshState, private val delta: Float) {
    suspend fun run() = state._indicatorOffset.snapTo(
        targetValue = state._indicatorOffset.value + delta
    )
}
