package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls the slot row to the slot that [highlighted] points at (the first one still empty). */
class MessageLoader(
    private val listState: LazyListState,
    private val highlighted: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(highlighted.intValue)
    }
}
