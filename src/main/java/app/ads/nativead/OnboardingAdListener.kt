/*
 * Reports the load lifecycle of an onboarding native ad back to the shared state in
 * NativeOB3AdManager, and loadNew attaches it to each AdLoader. On load or failure it clears the
 * loading flag. A failure also clears the stored ad and hides the registered callback's views. An
 * impression sets adShown and attaches a paid-event listener. A click starts a forced reload.
 */
package app.ads.nativead

import android.content.Context
import android.view.View
import analytics.events.EventLogger
import app.util.DebugLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class OnboardingAdListener(private val context: Context) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)

        // Clearing the flag before onNoAd runs matters because loadNew returns early while
        // isLoading() is true, so a retry started from onNoAd would otherwise be ignored.
        NativeOB3AdManager.setLoading(false)
        NativeOB3AdManager.loadedAd.value = null
        // Hide the placeholder views and hand over to the no-ad action
        NativeOB3AdManager.callback?.let {
            it.shimmerLayout.visibility = View.GONE
            it.adContainerView.visibility = View.GONE
            it.adMobTemplateView.visibility = View.GONE
            it.onNoAd()
        }
        DebugLog.write("native_ad_log", "PreLoadNative onAdFailedToLoad: On Boarding Native ad failed to load with error: ${error.message}")
        EventLogger.logEvent("ob_3_indicators_native_ad_failed")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        DebugLog.write("native_ad_log", "PreLoadNative onAdLoaded: ad called ob_3_indicators ad loaded")
        // The ad itself is not stored here; this only ends the loading state.
        NativeOB3AdManager.setLoading(false)

        EventLogger.logEvent("ob_3_indicators_native_ad_loaded")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        EventLogger.logEvent("ob_3_indicators_native_ad_displayed")
        DebugLog.write("native_ad_log", "PreLoadNative onAdImpression: ad called ob_3_indicators onAdImpression")
        // adShown stays true until a non-forced loadNew resets it.
        NativeOB3AdManager.adShown.value = true
        val ad = NativeOB3AdManager.getNativeAd()
        // The listener goes on whatever ad the manager holds now. If that is null, none is
        // attached.
        ad?.setOnPaidEventListener(PaidEventListener2(context))
    }

    override fun onAdClicked() {
        super.onAdClicked()
        EventLogger.logEvent("ob_3_indicators_native_ad_clicked")
        DebugLog.write("native_ad_log", "PreLoadNative onAdClicked: ad called ob_3_indicators onAdClicked")
        // Automatically reload immediately in the background
        DebugLog.write("native_ad_log", "Ad clicked \u2192 reloading immediately (in background) ...")

        // Force a new load to replace the clicked ad
        NativeOB3AdManager.loadNew(context, forceReload = true)
    }
}
