/*
 * Holds the swipe-refresh state shared by the nested-scroll connection and the suspend helpers.
 * That is an animatable indicator offset, a mutex that serializes offset changes, and observable
 * flags for refreshing and for a swipe in progress.
 */
package app.swiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import we.e_2

@e_2
class SwipeRefreshState(isRefreshing: Boolean) {
    /**
     * The offset starts at 0, meaning no pull. The helper classes change it with snapTo and
     * animateTo.
     */
    internal val _indicatorOffset = Animatable(0f)
    internal val indicatorOffset: Float
        get() = _indicatorOffset.value
    internal val mutatorMutex: MutatorMutex = MutatorMutex()
    internal val isRefreshingState: MutableState<Boolean> = mutableStateOf(isRefreshing)
    internal val isSwipeInProgressState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Reads the value through the state delegate, so composables that read it recompose when
     * isRefreshingState changes.
     */
    val isRefreshing: Boolean
        get() {
            val result: Boolean by isRefreshingState
            return result
        }
}
