/*
 * Decides whether an in-app interstitial runs before navigation, and passes the caller's
 * continuation on either directly or through an InterstitialListener. showInterstitialAndProceed
 * applies a preference and billing check, then hands a chosen ad unit to
 * InterstitialAdManager.showInterstitialAd. moveToNextScreen applies its own gates and then shows
 * InterstitialAdManager.loadedAd itself. The gates are a preference key, billing, network, flagE,
 * minutes since lastAdShownTime and days since FloatPacker.packedBits. Both functions read and
 * clear shared singleton state in InterstitialAdManager, FloatPacker and ExitDialogHolder.
 */
package ads.interstitial

import ads2.AdIdHelper
import ads2.FloatPacker
import analytics.events.EventLogger
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import dialogs.ExitDialogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PreferenceUtils
import app.prefs.getBillingCapability
import app.remotes.Remotes
import app.ads.attachPaidEventListener
import app.util.DebugLog
import app.util.UiUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

fun ComponentActivity.showInterstitialAndProceed(onMoveNext: (Boolean) -> Unit, isAdShown: () -> Unit) {
    // Check if the flag is enabled from PreferenceUtil
    val isEnabled = PreferenceUtils.getBoolean(this, "enable_editor_screen_premium_inter_ad", true)
    // Skip the ad when it is disabled or the user is premium
    if (!isEnabled || getBillingCapability(this).isEnabled()) {
        DebugLog.d("INTER_ISSUE_LOG", "Returns from false ")
        // Skipping passes true, the same value a dismissed ad gives, so the caller cannot tell a
        // skip from a shown ad.
        onMoveNext(true)
        return
    }
    // Determine ad id based on remote configurations

    val adId = AdIdHelper.checkAdId(Remotes.downloadDoneInterAdId, "inter_id_2")
    // With CallbackAdListener onMoveNext gets false when no ad is shown and true after a dismissal.
    InterstitialAdManager.showInterstitialAd(
       this, adId, "editor_screen_premium", CallbackAdListener(isAdShown, onMoveNext)
    )
}

/**
 * Shows the throughout-app ad only if every gate below passes; onMoveNext runs after the ad is
 * dismissed or fails to show, or at once when a gate rejects it.
 */
fun ComponentActivity.moveToNextScreen(adCalledFrom: String, enablingKey: String, onMoveNext: () -> Unit){
    DebugLog.log("moveToNextScreen:" + adCalledFrom)
    val isEnabled = PreferenceUtils.getBoolean(this, enablingKey, true)

    if(!isEnabled || getBillingCapability(this).isEnabled()){
        onMoveNext()
        return
    }

    var adId =  AdIdHelper.checkAdId(Remotes.throughoutAppInterAdId, "inter_throughout_app")
    // Both onNoAd and onDismissed run onMoveNext, while onImpression and onError keep the
    // interface's empty defaults, so an impression alone never navigates.
    val listener = CompletionAdListener { onMoveNext.invoke() }
    val status = getBillingCapability(this)
    if (status.isEnabled()) {
        listener.onNoAd()
        return
    }

    if ((!InterstitialAdManager.isNetworkAvailable(this)) || FloatPacker.flagE) {
        listener.onNoAd()
        return
    }

    val time = InterstitialAdManager.lastAdShownTime
    // While lastAdShownTime is still 0, the difference is the whole current epoch time, so this
    // gate passes.
    val difference = Calendar.getInstance().timeInMillis - time
    // TimeUnit truncates, so a difference of 90 500 ms gives 1.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(difference).toInt()

    // Equal counts as too soon: with a window of 2, a 150 000 ms gap gives 2 minutes and the ad is
    // skipped.
    if(minutes <= Remotes.sessionWindowMinutes){
        listener.onNoAd()
        return
    }

    val currentTime = Calendar.getInstance().timeInMillis
    val seconds = TimeUnit.MILLISECONDS.toSeconds(currentTime - FloatPacker.packedBits)
    // packedBits is used as a millisecond timestamp; a 36-hour gap gives 129 600 s, which
    // truncates to 1 day, so a cooldown of 1 still skips.
    val days = TimeUnit.SECONDS.toDays(seconds).toInt()

    if(days <= Remotes.cooldownDays){
        listener.onNoAd()
        return
    }

    if (InterstitialAdManager.loadedAd != null) {
        CoroutineScope(Dispatchers.IO).launch {
            // The dialog and the ad are only touched on the main thread
            withContext(Dispatchers.Main) {
                try{
                    try {
                        if (!isFinishing && !isDestroyed) {
                            ExitDialogHolder.dialog?.dismiss()
                        }
                        // The holder is cleared even when the activity is finishing, so no stale
                        // dialog reference is kept.
                        ExitDialogHolder.dialog = null
                    } catch (ex: IllegalArgumentException) {
                    }
                    listener.onImpression()
                    InterstitialAdManager.loadedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Dismissal clears flagD and loadedAd before onDismissed runs
                            // onMoveNext, so the next call finds no stale ad.
                            FloatPacker.flagD = false
                            InterstitialAdManager.loadedAd = null
                            listener.onDismissed()
                            EventLogger.logEvent("inner_inter_ad_dismiss_$adCalledFrom", Bundle().apply { putString("ad_id", adId) })
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            FloatPacker.flagD = false
                            InterstitialAdManager.loadedAd = null
                            // A failure still navigates through onNoAd; onError does nothing for
                            // this listener.
                            listener.onNoAd()
                            listener.onError(adError.message.toString())
                        }

                        override fun onAdImpression() {
                            // This must run before loadedAd is nulled just below, or the let block
                            // finds no ad to attach the paid-event listener to.
                            InterstitialAdManager.loadedAd?.let { adInterInnerModel ->
                                adInterInnerModel.attachPaidEventListener(this@moveToNextScreen)
                            }
                            InterstitialAdManager.loadedAd = null
                            FloatPacker.flagD = false
                            listener.onImpression()
                            EventLogger.logEvent("inner_inter_ad_displayed_$adCalledFrom", Bundle().apply {
                                putString(
                                    "ad_id", adId
                                )
                            })
                        }

                    })
                    // show reads loadedAd only after the 100 ms delay, so if a callback has
                    // cleared it by then, nothing is shown.
                    UiUtils.runDelayed(100L) {
                        FloatPacker.flagD = true
                        InterstitialAdManager.loadedAd?.show(this@moveToNextScreen)
                    }

                }catch (ex: java.lang.Exception){

                }
            }
        }
        // Returns without navigating; onMoveNext now waits for the dismiss or failure callback.
        return
    }

    try {
        if (!isFinishing && !isDestroyed) {
            ExitDialogHolder.dialog?.dismiss()
        }
        ExitDialogHolder.dialog = null
    } catch (ex: IllegalArgumentException) {
    }

    // With no ad ready, navigation proceeds at once and a load starts for the next call;
    // loadInterstitialAd ignores it if an ad is loaded or a load is running.
    listener.onNoAd()
    if(adId != null)
        InterstitialAdManager.loadInterstitialAd(this, adId, adCalledFrom)
}
