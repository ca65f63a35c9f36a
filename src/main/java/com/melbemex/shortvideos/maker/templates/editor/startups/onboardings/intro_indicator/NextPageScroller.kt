/*
 * Animates the pager from its current page to the next index, suspending until the scroll
 * animation finishes.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState

suspend fun NextPageScroller(pagerState: PagerState) {
    val currentPage = pagerState.currentPage
    val nextPage = currentPage + 1
    pagerState.animateScrollToPage(nextPage)
}
