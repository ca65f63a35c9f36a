/*
 * Full-screen callback for the in-app interstitial held in InterstitialAdManager.loadedAd. Every
 * event closes the shared exit dialog. Dismissal records the show time, notifies the listener and
 * clears loadedAd. It then schedules a reload after the remote session window. Failure to show
 * clears loadedAd and reports completion. flagD is set while the ad is on screen and cleared on
 * dismissal or failure. The paid listener is attached at impression.
 */
package ads.interstitial

import dialogs.ExitDialogHolder
import ads2.FloatPacker
import analytics.events.EventLogger
import androidx.activity.ComponentActivity
import app.ads.attachPaidEventListener
import app.prefs.getBillingCapability
import app.remotes.Remotes
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialFullScreenCallback(private val activity: ComponentActivity, private val callback: CompletionAdListener, private
val adUnitId: String?, private val adCalledFrom: String) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        EventLogger.logEvent("inner_inter_ad_clicked")
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()

        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }

        //update last ad shown time
        InterstitialAdManager.lastAdShownTime = Calendar.getInstance().timeInMillis
        // packedBits receives the same kind of millisecond timestamp as lastAdShownTime.
        FloatPacker.packedBits = Calendar.getInstance().timeInMillis
        callback.onDismissed()
        EventLogger.logEvent("inner_inter_ad_dismissed")
        // Clearing loadedAd before the delayed block lets its loadedAd == null check pass.
        InterstitialAdManager.loadedAd = null
        FloatPacker.flagD = false
        // The reload runs in a new main-thread scope that is not tied to this activity, and the
        // request uses the application context.
        CoroutineScope(Dispatchers.Main).launch {
            // Minutes become milliseconds: 3 minutes gives 180_000 ms, and 0 reloads with no wait.
            val delayMillis = Remotes.sessionWindowMinutes * 60_000L
            delay(delayMillis.toLong())

            val am = activity.applicationContext
            // Returns without loading when getBillingCapability reports available, which the
            // inline note equates with ads not allowed.
            if (getBillingCapability(am).isAvailable()) return@launch //ads not allowed

            if (!adUnitId.isNullOrBlank()) {
                // Skips the request if an ad is already held or a load is in progress, so repeated
                // dismissals don't start duplicate loads.
                if (InterstitialAdManager.loadedAd == null && !InterstitialAdManager.isLoading) {
                    // isLoading is set before InterstitialAd.load, so a second delayed block that
                    // runs before the load finishes sees it and skips.
                    InterstitialAdManager.isLoading = true

                    //analytics events
                    EventLogger.logEvent("inner_inter_ad_load")
                    System.currentTimeMillis()

                    //request
                    InterstitialAd.load(am, adUnitId, AdRequest.Builder().build(),
                        InnerAdLoadCallback()
                    )
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)

        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }

        FloatPacker.flagD = false
        // Failure reports onCompleteCallback instead of onDismissed, and lastAdShownTime is left
        // unchanged.
        callback.onCompleteCallback()

        // Both branches clear loadedAd, so an ad that failed to show is never shown again and the
        // next show needs a fresh load.
        if(adError.code == AdRequest.ERROR_CODE_INVALID_REQUEST || adError.message.contains("Ad was already shown")){
            InterstitialAdManager.loadedAd = null
            adError.code
        }else{
            InterstitialAdManager.loadedAd = null
        }
    }
    override fun onAdImpression() {
        super.onAdImpression()

        //paid
        InterstitialAdManager.loadedAd?.let {
            // Runs only if loadedAd is still set at impression time.
            it.attachPaidEventListener(activity)}

        try{
            if (!activity.isFinishing && !activity.isDestroyed)
                ExitDialogHolder.dialog?.dismiss()
            ExitDialogHolder.dialog = null
        }catch(e: IllegalArgumentException){
            //ignore
        }

        //analytics
        EventLogger.logEvent("inner_inter_ad_displayed")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Set when the ad takes the screen and cleared again in the dismiss and failure handlers.
        FloatPacker.flagD = true

    }
}
