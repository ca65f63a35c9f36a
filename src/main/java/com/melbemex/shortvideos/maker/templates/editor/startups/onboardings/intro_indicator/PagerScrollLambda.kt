/*
 * Suspend block that animates the pager to a fixed target page, suspending until the animation
 * ends or the calling coroutine is cancelled.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class PagerScrollLambda(
    private val pagerState: PagerState,
    private val targetPage: Int
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(targetPage)
    }
}
