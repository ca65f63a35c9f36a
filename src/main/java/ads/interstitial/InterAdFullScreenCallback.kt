/*
 * Reacts to the lifecycle of a shown interstitial ad by logging clicks, passing dismiss, failure
 * and impression events to the caller's listener, and keeping shared InterstitialAdManager and
 * FloatPacker state in step. On dismissal it stamps the shown time and drops the spent ad. Unless
 * the caller is the exit screen or the user is premium, it then starts loading the next ad through
 * InnerAdLoadCallback. On a show failure it closes any exit dialog and reports no ad, and on
 * impression it attaches a paid event listener to the stored ad.
 */
package ads.interstitial

import dialogs.ExitDialogHolder
import ads2.FloatPacker
import analytics.events.AdEventLogger
import analytics.events.EventLogger
import android.app.Activity
import app.prefs.getBillingCapability
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Calendar

class InterAdFullScreenCallback(
    private val listener: InterstitialAdManager.InterstitialListener,
    private val callerTag: String,
    private val activity: Activity,
    private val adUnitId: String?
) : FullScreenContentCallback() {


    override fun onAdClicked() {
        super.onAdClicked()
        AdEventLogger.logAdEvent(
            callerTag,
            adUnitId.toString(),
            "ad_clicked",
            "interstitial_ad_export",
            null
        )
    }


    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()

        // Both timestamps are taken at dismissal, so any gap between ads is measured from when the
        // user closed this one.
        InterstitialAdManager.lastAdShownTime =
            Calendar.getInstance().getTimeInMillis()
        FloatPacker.lastShownTime = Calendar.getInstance().getTimeInMillis()
        // fire dismiss callback to the current caller
        listener.onDismissed()

        // Clearing the spent ad here lets the loadedAd == null test below pass.
        InterstitialAdManager.loadedAd = null

        // Preload next ad only for non-exit, non-premium, when we have a valid id
        val shouldPreloadNext =
            callerTag != "dashboard_app_exit" &&
                    !getBillingCapability(activity).isPremium()

        if (shouldPreloadNext && adUnitId != null && !adUnitId.isBlank() &&
            InterstitialAdManager.loadedAd == null && !InterstitialAdManager.isLoading
        ) {
            // Set before the load starts so that a second dismissal skips a duplicate request;
            // InnerAdLoadCallback clears it when the load settles.
            InterstitialAdManager.isLoading = true
            EventLogger.logEvent("inner_inter_ad_load")

            System.currentTimeMillis()
            InterstitialAd.load(
                activity,
                adUnitId,
                AdRequest.Builder().build(),
                InnerAdLoadCallback()
            )
        }

        FloatPacker.isLoading = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        try {
            // Dismiss runs only while the activity is alive, and an IllegalArgumentException from
            // it is swallowed so that the listener is still notified.
            if (!activity.isFinishing && !activity.isDestroyed && ExitDialogHolder.dialog != null) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ignore: IllegalArgumentException) {
        }
        FloatPacker.isLoading = false
        listener.onNoAd()
        // Both outcomes leave loadedAd null, so a later show needs a fresh load.
        if (adError.code == 1 || adError.message.contains("Ad was already shown")) {
            InterstitialAdManager.loadedAd = null
            adError.code
            return
        }

        InterstitialAdManager.loadedAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Skipped when loadedAd is null; paid events are tagged with callerTag.
        InterstitialAdManager.loadedAd?.onPaidEventListener =
            InterPaidEventListener(callerTag, activity)
        listener.onImpression()
    }
}
