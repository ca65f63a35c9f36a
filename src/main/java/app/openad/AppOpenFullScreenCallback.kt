/*
 * Reacts to the app-open ad's full-screen events by keeping the showing flags on AppOpenManager
 * and AdState in step, and logs each event. On dismissal or a failed show it drops the used ad and
 * asks the manager to load another.
 */
package app.openad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.util.UiUtils
import app.revenue.AppOpenPaidEventListener
import app.nativead.AdState
import analytics.events.EventLogger

import java.util.Calendar

internal class AppOpenFullScreenCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        EventLogger.logEvent("app_open_ad_clicked")
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        AdState.isAppOpenShowing = false

        // These timestamps feed the session and cooldown checks in AppOpenManager.onStart.
        manager.dismissTimeMillis = Calendar.getInstance().timeInMillis
        AdState.lastShownAtMillis = Calendar.getInstance().timeInMillis

        // The reload waits 300 ms. appOpenAd was just cleared, so isAdAvailable is false and
        // fetchAd does not return early for that reason.
        UiUtils.runDelayed(300L) {
            manager.fetchAd()
        }
        EventLogger.logEvent("app_open_ad_dismissed")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.appOpenAd = null
        manager.fetchAd()
        EventLogger.logEvent("app_open_ad_failed_to_show")
    }

    override fun onAdImpression() {
        super.onAdImpression()

        // The paid-event listener is attached at impression time, on whatever ad the manager still
        // holds.
        manager.appOpenAd?.onPaidEventListener = AppOpenPaidEventListener(manager)

        EventLogger.logEvent("app_open_ad_displayed")
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
        AdState.isAppOpenShowing = true
        EventLogger.logEvent("app_open_ad_showed_full_screen_content")
    }
}
