/*
 * Receives the load result for the exit interstitial. On success it stores the ad in
 * InterstitialAdManager.exitAd and attaches an ExitAdFullScreenCallback with the same activity and
 * listener. Showing is left to ExitAdTimer, which polls exitAd. On failure it closes the dialog
 * and reports onNoAd and onError.
 */
package ads.interstitial

import ads2.FloatPacker
import analytics.events.EventLogger
import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dialogs.ExitDialogHolder
import ads.interstitial.InterstitialAdManager.InterstitialListener

class ExitAdLoadCallback(
    private val activity: Activity,
    private val listener: InterstitialListener
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAdManager.exitAd = null
        FloatPacker.flagD = false
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ex: IllegalArgumentException) {
        }
        listener.onNoAd()
        listener.onError(adError.message.toString())
        EventLogger.logEvent("exit_inter_ad_failed")
        // When timeoutTimer holds an ExitAdTimer, cancelling it stops onFinish from reporting
        // onNoAd and onError a second time.
        try { InterstitialAdManager.timeoutTimer?.cancel() } catch (e: Exception) { }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        EventLogger.logEvent("exit_inter_ad_loaded")
        InterstitialAdManager.exitAd = interstitialAd
        InterstitialAdManager. exitAd?.setFullScreenContentCallback(ExitAdFullScreenCallback(activity, listener))
    }
}
