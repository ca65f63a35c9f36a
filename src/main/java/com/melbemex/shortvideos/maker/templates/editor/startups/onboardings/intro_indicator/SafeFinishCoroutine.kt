/*
 * Finishes the onboarding at most once. On the last page with the end ad on, it first waits
 * briefly for the ad. It then uses finishedState to log exit analytics and call onFinish a single
 * time.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import analytics.events.EventLogger
import tracking.logIntroAction
import tracking.logIntroExit
import app.ads.nativead.NativeOB3AdManager
import app.inapp.models.ScreenContent
import app.remotes.Remotes
import kotlinx.coroutines.delay

suspend fun SafeFinishCoroutine(
    pagerState: PagerState,
    pages: List<ScreenContent.Content2>,
    action: String,
    onFinish: () -> Unit,
    pageChangeTimeState: MutableState<Long>,
    finishedState: MutableState<Boolean>
) {
    val pageIndex = pagerState.currentPage
    val isLast = pageIndex == pages.size - 1

    val endTab = Remotes.endTabIndex
    val isEndAdOn = (endTab == 1 || endTab == 2) && NativeOB3AdManager.NA.value

    // Give the ad on the last page time to show before finishing
    if (isLast && isEndAdOn) {
        // The wait counts from the last page change, so a page shown 200 ms ago waits at most
        // about 300 ms more. A page shown for 500 ms or longer does not wait at all.
        val startWait = pageChangeTimeState.value

        while (!NativeOB3AdManager.adShown.value && System.currentTimeMillis() - startWait < 500L) {
            delay(50)
        }
    }

    // The check and the set happen with no suspension between them, so any later call skips both
    // logging and onFinish.
    if (!finishedState.value) {
        finishedState.value = true

        if (isLast && action == "swipe") {
            logIntroAction("ob_feature_screen_swiped")
            EventLogger.logEvent("ob_feature_screen_swiped_finish")
        }
        // currentPage is read again after the wait, so the logged page is the one shown at exit.
        logIntroExit(pagerState.currentPage, action, false)
        onFinish()
    }
}
