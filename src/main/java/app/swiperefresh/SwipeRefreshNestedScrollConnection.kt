/*
 * Nested-scroll connection that turns leftover downward drags into pull distance on the shared
 * indicator offset. Upward drags retract that offset before the list scrolls. Each offset change
 * is launched under the state's mutex at UserInput priority. On release, onPreFling calls
 * onRefresh if the pull reached refreshTriggerDistance, then clears the swipe flag.
 */
package app.swiperefresh

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {

    /**
     * Defaults to false. While it stays false, both scroll callbacks consume nothing.
     */
    var enabled: Boolean = false
    var refreshTriggerDistance: Float = 0f

    private fun dispatchScroll(available: Offset): Offset {
        when {
            // A downward drag marks a swipe in progress. The flag clears only once the offset
            // rounds to 0.
            available.y > 0 -> state.isSwipeInProgressState.value = true
            state.indicatorOffset.roundToInt() == 0 -> state.isSwipeInProgressState.value = false
        }
        // The drag is halved, so 40 px available moves the indicator by 20 px.
        val distance = available.y * 0.5f
        // The indicator offset never goes below zero
        val consumed = (state.indicatorOffset + distance).coerceAtLeast(0f) - state.indicatorOffset
        // Changes under half a pixel are not applied, and nothing is consumed.
        if (abs(consumed) >= 0.5f) {
            coroutineScope.launch {
                state.mutatorMutex.mutate(MutatePriority.UserInput) {
                    DispatchScrollDeltaSuspend(state, consumed).run()
                }
            }
            // The halving is undone when reporting consumption. For example, with offset 10 and
            // available -40, distance is -20 and clamping gives consumed -10, so -20 is claimed
            // from the list.
            return Offset(0f, consumed / 0.5f)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Don't intercept if scrolling up or is disabled...
        if (!enabled || state.isRefreshing || source != NestedScrollSource.UserInput || !(available.y > 0)) return Offset.Zero

        return dispatchScroll(available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Don't intercept if scrolling down or is disabled...
        if (!enabled || state.isRefreshing || source != NestedScrollSource.UserInput || !(available.y < 0)) return Offset.Zero

        return dispatchScroll(available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The decision is made when the finger lifts. For example, with a trigger of 80 and an
        // offset of 85, onRefresh fires. This method itself leaves the offset unchanged.
        if (!state.isRefreshing && state.indicatorOffset >= refreshTriggerDistance) {
            onRefresh()
        }

        // Reset the drag in progress state
        state.isSwipeInProgressState.value = false
        // Claims none of the velocity, so the child list can fling freely.
        return Velocity.Zero
    }
}
