/*
 * Waits for the splash interstitial with a countdown that checks once a second for
 * InterstitialAdManager.spareAd. On the first tick that finds the ad (and flagE is not set), it
 * sets flagD, closes the exit dialog, shows the ad 100 ms later and cancels the timer stored in
 * InterstitialAdManager.timeoutTimer. If the countdown runs out first, onFinish logs a timeout,
 * closes the dialog, clears flagD and reports onNoAd to the listener.
 */
package ads.interstitial

import dialogs.ExitDialogHolder
import ads2.FloatPacker
import analytics.events.EventLogger
import android.app.Activity
import android.os.CountDownTimer
import app.util.UiUtils

class AdTimeoutTimer(private val activity: Activity, private val callback: InterstitialAdManager.InterstitialListener, millisInFuture : Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks with under a second left are skipped, leaving that last window to onFinish.
        if(millisUntilFinished < 1000){
            return
        }

        if(InterstitialAdManager.spareAd == null || FloatPacker.flagE){
            //ignore
            return
        }


        FloatPacker.flagD = true

        try{
            // Dismiss only runs on a live activity, but the shared dialog reference is always
            // cleared; IllegalArgumentException from dismissing a detached window is swallowed.
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }

        //ad found
        InterstitialAdManager.spareAd.toString()

        // The delayed show re-reads spareAd, so it does nothing if spareAd was cleared during the
        // 100 ms.
        UiUtils.runDelayed(100) { InterstitialAdManager.spareAd?.show(activity) }
        //stop timer
        try{
            InterstitialAdManager.timeoutTimer?.cancel()
        }catch (e: Exception){
            //ignore
        }
    }

    override fun onFinish() {
        EventLogger.logEvent("interstitial_ad_timeout")

        //dismiss dialog
        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }

        //fail
        FloatPacker.flagD = false
        callback.onNoAd()
    }
}
