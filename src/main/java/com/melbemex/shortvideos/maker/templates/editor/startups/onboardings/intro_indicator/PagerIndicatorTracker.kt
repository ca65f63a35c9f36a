/*
 * Turns the pager's current page into a flow with snapshotFlow and drops repeated values. It feeds
 * every new page to a single Collector that shares the caller's state objects. Because collect
 * does not return on its own, this call suspends for as long as the coroutine running it stays
 * active.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun PagerIndicatorTracker(
    pagerState: PagerState,
    context: Context,
    userSwipedOverride: MutableState<Boolean>,
    pageChangeTimeState: MutableState<Long>,
    currentPageState: MutableState<Int>,
    isCurrentPageAdProcessedState: MutableState<Boolean>
) {
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect(
            Collector(
                context,
                userSwipedOverride,
                pageChangeTimeState,
                currentPageState,
                isCurrentPageAdProcessedState
            )
        )
}
