/*
 * Tracks one preloaded full-screen native ad slot. On load or failure it calls removeView with a
 * success flag, then hands the slot's ad, or null, to NativeAdPreloader.deliverAd, and logs the
 * event. Clicks and impressions are only logged. The loaded ad itself is read from adCache, which
 * PositionedNativeAdListener fills for the same position.
 */
package app.nativead

import analytics.events.AdEventLogger
import analytics.events.EventLogger
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class PreloadAdListener(val removeView: (Boolean) -> Unit, val position: Int, val placement: String) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        EventLogger.logEvent("full_screen_native_full_ad_clicked")
        AdEventLogger.logAdEvent("full_screen", placement, "ad_clicked", "native_ad", null)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        val ad: NativeAd? = null
        // The loading flag is cleared before removeView and delivery, so code run from those calls
        // sees no load in progress.
        NativeAdPreloader.isLoading = false
        removeView.invoke(false)

        // Null is delivered so whatever waits on this position still gets an answer.
        NativeAdPreloader.deliverAd(position, ad)
        // This report is sent only while a preloader listener is set; the report to native_ad_log
        // below is sent every time.
        NativeAdPreloader.listener?.let {
            AmplitudaErrorHandler.reportError(
                "onAdFailedToLoad: Home -> ",
                adError.message,
                "TAG"
            )
        }
        AdEventLogger.logAdEvent("full_screen", placement, "ad_failed_to_load", "native_ad", "fail_to_load code:${adError.code}, error:${adError.message}")
        EventLogger.logEvent("full_screen_native_full_ad_failed")

        val error = "PreLoadNative onAdFailedToLoad: Full Screen Native ad failed to load with error: "
        AmplitudaErrorHandler.reportError(
            error,
            adError.message,
            "native_ad_log"
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Code to be executed when an impression is recorded.

        val sb = StringBuilder()
        sb.append("PreLoadNative onAdImpression:  ADITEM Full Screen Native ad impressioned ")
        sb.append(position)
        DebugLog.write("native_ad_log", sb.toString())
        EventLogger.logEvent("full_screen_native_full_ad_displayed")
        AdEventLogger.logAdEvent("full_screen", placement, "ad_displayed", "native_ad", null)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Code to be executed when the ad finishes loading.
        val ad: NativeAd? = NativeAdPreloader.adCache.get(position)
        DebugLog.write("native_ad_log", "PreLoadNative onAdLoaded:  Full Screen Native ad loaded for position $position")
        removeView.invoke(true)
        NativeAdPreloader.deliverAd(position, ad)
        EventLogger.logEvent("full_screen_native_full_ad_loaded")
        NativeAdPreloader.listener?.let {
            DebugLog.write("TAG", "onAdLoaded: Home Native Ad Loaded")
        }
    }
}
