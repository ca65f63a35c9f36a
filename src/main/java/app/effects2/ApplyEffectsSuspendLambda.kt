package app.effects2

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list state to index (LazyListState.scrollToItem), from a suspending context.
 */
suspend fun applyEffectsSuspendLambda(
    state: LazyListState,
    index: Int): Unit {
        state.scrollToItem(index)
    }
