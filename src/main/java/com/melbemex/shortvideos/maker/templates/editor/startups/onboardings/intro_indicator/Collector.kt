/*
 * Handles each page the onboarding pager settles on. It logs a display event, plus a swipe event
 * when the swipe flag is set, and on page 1 starts an ad load when billing is unsupported. It then
 * writes the page and its change time into state shared with the caller. Before returning, it may
 * hold for a short time while an ad can appear, keeping isCurrentPageAdProcessedState false until
 * the wait ends. SafeFinishCoroutine later reads pageChangeTimeState as the start of its own wait.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import android.content.Context
import androidx.compose.runtime.MutableState
import analytics.events.EventLogger
import app.ads.nativead.NativeAdManager
import app.ads.nativead.NativeOB3AdManager
import prefs.getBillingCapability
import app.remotes.Remotes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class Collector(
    private val context: Context,
    private val userSwipedOverride: MutableState<Boolean>,
    private val pageChangeTimeState: MutableState<Long>,
    private val currentPageState: MutableState<Int>,
    private val isCurrentPageAdProcessedState: MutableState<Boolean>
) : FlowCollector<Int> {

    override suspend fun emit(page: Int) {
        EventLogger.logEvent("onboarding_feature_screen_${page}_display")

        // The swipe flag is only read here, never reset, so it stays as the caller left it.
        if (userSwipedOverride.value) {
            EventLogger.logEvent("onboarding_feature_screen_${page}_swipe")
        }

        if (page == 1) {
            val isSupported = context.getBillingCapability().isSupported()

            if (!isSupported) {
                NativeOB3AdManager.loadNew(context, false)
            }
        }

        // The time is stored before any wait, so waits that use this value count from the page
        // change, not from the end of this method.
        pageChangeTimeState.value = System.currentTimeMillis()
        currentPageState.value = page

        val startTab = Remotes.startTabIndex
        // An ad counts as on only when the remote tab index is 1 or 2 and the manager's NA flag is
        // true; for example, startTab 0 leaves it off whatever NA holds.
        val isStartAdOn = (startTab == 1 || startTab == 2) && NativeAdManager.NA.value
        val endTab = Remotes.endTabIndex
        val isEndAdOn = (endTab == 1 || endTab == 2) && NativeOB3AdManager.NA.value

        // Hold the page until the ad is shown or the timeout passes
        if (page == 1 && isStartAdOn) {
            isCurrentPageAdProcessedState.value = false
            val startCallTime = System.currentTimeMillis()

            // This polls every 50 ms and gives up once 300 ms have passed, even if the ad never
            // shows.
            while (!NativeAdManager.adShown.value && System.currentTimeMillis() - startCallTime < 300L) {
                delay(50)
            }
            isCurrentPageAdProcessedState.value = true
        } else if (page == 2 && isEndAdOn) {
            isCurrentPageAdProcessedState.value = false
            val startCallTime = System.currentTimeMillis()

            // This is the same wait for page 2, with the ad manager's own flag and a 500 ms limit.
            while (!NativeOB3AdManager.adShown.value && System.currentTimeMillis() - startCallTime < 500L) {
                delay(50)
            }
            isCurrentPageAdProcessedState.value = true
        } else {
            // Pages without an ad wait are marked processed at once.
            isCurrentPageAdProcessedState.value = true
        }
    }
}
