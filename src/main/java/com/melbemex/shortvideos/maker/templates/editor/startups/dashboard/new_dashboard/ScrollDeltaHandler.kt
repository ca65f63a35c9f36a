package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns a vertical drag on the formats row into a scroll of the row itself, so the sheet does not
 * take the drag; the whole delta counts as consumed.
 */
class ScrollDeltaHandler(private val scope: CoroutineScope, private val rowState: LazyListState) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        scope.launch { rowState.scrollBy(-delta) }
        return delta
    }
}
