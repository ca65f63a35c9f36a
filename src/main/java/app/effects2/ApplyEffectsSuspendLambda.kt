package app.effects2

import androidx.compose.foundation.lazy.LazyListState as Q_2

/**
 * Scrolls the list state to index (LazyListState.scrollToItem), from a suspending context.
 */
suspend fun applyEffectsSuspendLambda(
    state: Q_2,
    index: Int): Unit {
        state.scrollToItem(index)
    }
