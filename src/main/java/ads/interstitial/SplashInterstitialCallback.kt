/*
 * Full-screen callback for the splash interstitial held in InterstitialAdManager.spareAd. Each
 * event closes the shared exit dialog. Dismissal and failure both clear spareAd and flagD before
 * notifying the InterstitialListener, so later code sees no pending splash ad. Failure also
 * reports onNoAd and then onError with the SDK message, and it logs the error code. Impression
 * attaches AdPaidEventListener to spareAd, and that listener reads its network and unit id from
 * spareAd.
 */
package ads.interstitial

import dialogs.ExitDialogHolder
import ads2.FloatPacker
import analytics.events.AdEventLogger
import analytics.events.EventLogger
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SplashInterstitialCallback(private val activity: Activity, private val callback: InterstitialAdManager.InterstitialListener, private val adSource: String) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        FloatPacker.flagD = false
        //dismiss dialog
        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }
        EventLogger.logEvent("splash_inter_ad_dismiss")
        AdEventLogger.logAdEvent("splash_screen", adSource, "ad_dismissed", "interstitial_ad", null)
        // spareAd is cleared before onDismissed, so the listener cannot reuse the shown ad.
        InterstitialAdManager.spareAd = null
        callback.onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        //dismiss dialog
        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }
        InterstitialAdManager.spareAd = null
        FloatPacker.flagD = false
        // Failure triggers two callbacks in order: onNoAd first, then onError with the message
        // text.
        callback.onNoAd()
        callback.onError(p0.message.toString())
        AdEventLogger.logAdEvent(
            "splash_screen",
            adSource,
            "ad_failed_to_show",
            "interstitial_ad",
            "fail_to_show code:${p0.code}, error:${p0.message}"
        )
        p0.code
        p0.message
    }

    override fun onAdImpression() {
        super.onAdImpression()
        //dismiss dialog
        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }
        // Attached only at impression, so paid events are reported only for ads that were
        // displayed.
        InterstitialAdManager.spareAd?.setOnPaidEventListener(AdPaidEventListener(activity))
        EventLogger.logEvent("splash_inter_ad_displayed")
    }
}
