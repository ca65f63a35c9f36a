package app.ads.nativead

import android.content.Context
import analytics.events.EventLogger
import app.util.DebugLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeOnBoardingAdListener(
    private val context: Context,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        DebugLog.write("native_ad_log", "PreLoadNative onAdLoaded: ad called ob_2_indicators ad loaded")
        // The loading flag is cleared on success here and on failure below.
        NativeOB2AdManager.setLoading(false)
        /** log events when native ad loaded... */
        EventLogger.logEvent("ob_2_indicators_native_ad_loaded")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeOB2AdManager.setLoading(false)
        // The state is cleared before the callback fires, so the UI sees no ad when updateVisibility
        // runs. Nothing is notified if loadCallback is unset.
        NativeOB2AdManager.loadedAd.value = null
        /** callback notifies so that UI can hide ad */
        NativeOB2AdManager.loadCallback?.updateVisibility(null)
        DebugLog.write("native_ad_log", "PreLoadNative onAdFailedToLoad: On Boarding Native ad failed to load with error: ${error.message}")
        /** log event when native ad failed to load... */
        EventLogger.logEvent("ob_2_indicators_native_ad_failed")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        EventLogger.logEvent("ob_2_indicators_native_ad_clicked")
        DebugLog.write("native_ad_log", "PreLoadNative onAdClicked: ad called ob_2_indicators onAdClicked")
        DebugLog.write("native_ad_log", "Ad clicked → reloading immediately (in background) ...")

        // Every click starts another load that keeps the clicked ad until the new one arrives; it
        // is skipped while one is in flight.
        NativeOB2AdManager.loadNativeAd(context, forceReload = true)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        EventLogger.logEvent("ob_2_indicators_native_ad_displayed")
        DebugLog.write("native_ad_log", "PreLoadNative onAdImpression: ad called ob_2_indicators onAdImpression")
        NativeOB2AdManager.adShown.value = true

        // The paid listener is attached only at impression, to whichever ad is loaded at that
        // moment. Nothing is attached when none is loaded.
        NativeOB2AdManager.getLoadedAd()?.setOnPaidEventListener(PaidEventListener(context))
    }
}
