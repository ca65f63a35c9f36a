/*
 * Turns full-screen events of the exit interstitial in InterstitialAdManager.exitAd into
 * InterstitialListener calls. Each event closes the exit dialog while the activity is alive and
 * clears ExitDialogHolder.dialog. Dismissal and failure also reset FloatPacker.flagD and null
 * exitAd.
 */
package ads.interstitial

import ads2.FloatPacker
import analytics.events.EventLogger
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import dialogs.ExitDialogHolder
import ads.interstitial.InterstitialAdManager.InterstitialListener
import app.ads.AdRevenueTracker

class ExitAdFullScreenCallback(
    private val activity: Activity,
    private val listener: InterstitialListener
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        FloatPacker.flagD = false
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ex: IllegalArgumentException) {
        }
        EventLogger.logEvent("exit_inter_ad_dismiss")
        InterstitialAdManager.exitAd = null
        listener.onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ex: IllegalArgumentException) {
        }
        InterstitialAdManager.exitAd = null
        FloatPacker.flagD = false
        // The listener gets onNoAd before onError, so a continuation tied to onNoAd runs first.
        listener.onNoAd()
        listener.onError(adError.message.toString())
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // exitAd is still set here because only dismissal and failure clear it, which lets the
        // paid-event listener attach to the ad that is showing.
        InterstitialAdManager.exitAd?.let {
            AdRevenueTracker.attachPaidEventListener(it, activity)
        }
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ex: IllegalArgumentException) {
        }
        listener.onImpression()
        EventLogger.logEvent("exit_inter_ad_displayed")
    }
}
