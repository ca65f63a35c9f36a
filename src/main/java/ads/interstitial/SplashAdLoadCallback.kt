/*
 * Handles the splash-screen interstitial load. A loaded ad is kept as
 * InterstitialAdManager.spareAd, with a SplashInterstitialCallback attached for its display. A
 * failure clears spareAd and FloatPacker's loading flag, closes any exit dialog, notifies the
 * listener and logs the error. Only the failure path cancels the manager's timeoutTimer.
 */
package ads.interstitial

import dialogs.ExitDialogHolder
import ads2.FloatPacker
import analytics.events.AdEventLogger
import analytics.events.EventLogger
import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashAdLoadCallback(
    private val activity: Activity,
    private val callback: InterstitialAdManager.InterstitialListener,
    private val adSource: String
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAdManager.spareAd = null
        FloatPacker.isLoading = false
        try {
            // Dismiss runs only while the activity is alive, and an IllegalArgumentException from
            // it is swallowed so that the listener calls below still happen.
            if (!activity.isFinishing && !activity.isDestroyed && ExitDialogHolder.dialog != null) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ignore: IllegalArgumentException) {
        }

        // onNoAd always precedes onError on a failure.
        callback.onNoAd()
        callback.onError(adError.message.toString())
        adError.message
        EventLogger.logEvent("splash_inter_ad_failed")
        // The detail string reads "fail_to_load code:<code>, error:<message>", built from the
        // LoadAdError.
        AdEventLogger.logAdEvent(
            "splash_screen",
            adSource,
            "ad_failed_to_load",
            "interstitial_ad",
            "fail_to_load code:" + adError.getCode() + ", error:" + adError.getMessage()
        )
        try {
            InterstitialAdManager.timeoutTimer?.cancel()
        } catch (e: Exception) {
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        EventLogger.logEvent("splash_inter_ad_loaded")
        AdEventLogger.logAdEvent(
            "splash_screen",
            adSource,
            "ad_loaded",
            "interstitial_ad",
            null
        )
        InterstitialAdManager.spareAd = ad
        // No listener call happens on success; later show events reach the listener through
        // SplashInterstitialCallback.
        ad.fullScreenContentCallback =
            SplashInterstitialCallback(activity, callback, adSource)
    }
}
