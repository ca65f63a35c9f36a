/*
 * Waits about 3.5 s for the exit interstitial, checking roughly once a second. On a tick where
 * exitAd is loaded and flagE is clear, it closes the exit dialog, sets flagD, shows the ad after
 * 100 ms and cancels timeoutTimer. If the countdown ends first, it closes the dialog, clears flagD
 * and reports onNoAd and onError("timer").
 */
package ads.interstitial

import ads2.FloatPacker
import analytics.events.EventLogger
import android.app.Activity
import android.os.CountDownTimer
import dialogs.ExitDialogHolder
import ads.interstitial.InterstitialAdManager.InterstitialListener
import app.util.UiUtils

class ExitAdTimer(
    val activity: Activity,
    val listener: InterstitialListener): CountDownTimer(3500, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks with under 1 s left never show the ad, which leaves that case to onFinish.
        if (millisUntilFinished >= 1000 && (InterstitialAdManager.exitAd != null) && !FloatPacker.flagE) {
            FloatPacker.flagD = true
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ExitDialogHolder.dialog?.dismiss()
                }
                ExitDialogHolder.dialog = null
            } catch (ex: IllegalArgumentException) {
            }
            UiUtils.runDelayed(100L) { InterstitialAdManager.exitAd?.show(activity) }
            try {
                InterstitialAdManager.timeoutTimer?.cancel()
            } catch (ex: Exception) {
            }


        }
    }

    override fun onFinish() {
        EventLogger.logEvent("exit_inter_ad_timeout")
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ex: IllegalArgumentException) {
        }
        FloatPacker.flagD = false
        listener.onNoAd()
        listener.onError("timer")
    }
}
