/*
 * Holds app-wide interstitial state as mutable singleton fields that callbacks read and clear: the
 * ready in-app ad, a loading flag, the exit ad, a spare ad and a timeout timer. loadInterstitialAd
 * starts at most one load at a time through InnerAdLoadCallback. showInterstitialAd shows loadedAd
 * when a network is available; otherwise it closes the exit dialog, reports onNoAd and starts a
 * load. Enabled billing capability blocks both methods.
 */
package ads.interstitial

import ads2.FloatPacker
import analytics.events.EventLogger
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import dialogs.ExitDialogHolder
import app.prefs.getBillingCapability
import app.util.UiUtils

object InterstitialAdManager {

    var lastAdShownTime: Long = 0L

    /**
     * Every method has an empty default, so implementations override only the events they need.
     */
    interface InterstitialListener {
        fun onNoAd() {}
        fun onImpression() {}
        fun onError(reason: String) {}
        fun onDismissed() {}
    }

   var loadedAd: InterstitialAd? = null

    var isLoading = false
    /**
     * Only Wi-Fi, cellular or Ethernet transports count; any other active network returns false.
     */
    fun isNetworkAvailable(activity: ComponentActivity): Boolean {
        val cm = activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw)
        return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }



    fun loadInterstitialAd(activity: ComponentActivity, adId: String?, adCalledFrom: String) {
        val status = getBillingCapability(activity)
        // Returns silently when billing is enabled, the id is null or blank, an ad is already
        // loaded, or a load is in progress.
        if (status.isEnabled() || adId.isNullOrBlank() || loadedAd != null || isLoading) return

        // Set before the load starts, so a second call during the load returns early.
        isLoading = true

        EventLogger.logEvent("inner_inter_ad_load")

        val start = System.currentTimeMillis()
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(),
            InnerAdLoadCallback()
        )
    }

    fun showInterstitialAd(
        activity: ComponentActivity,
        adId: String?,
        adCalledFrom: String,
        interstitialAdShowListener: InterstitialListener
    ) {

        val status = getBillingCapability(activity)
        if (status.isEnabled()) {
            interstitialAdShowListener.onNoAd()
            return
        }


        if (isNetworkAvailable(activity) && loadedAd != null) {
            if (FloatPacker.flagE)
                return
            val adUnit = loadedAd?.adUnitId
            // flagD marks an ad as on screen; the full-screen callbacks reset it.
            FloatPacker.flagD = true
            // Shows the ad shortly after the callback below is attached
            UiUtils.runDelayed(100L) { loadedAd?.show(activity) }
            loadedAd?.setFullScreenContentCallback(InterAdFullScreenCallback(interstitialAdShowListener, adCalledFrom, activity, adId))
            return
        }

        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExitDialogHolder.dialog?.dismiss()
            }
            ExitDialogHolder.dialog = null
        } catch (ex: IllegalArgumentException) {
        }
        interstitialAdShowListener.onNoAd()
        // The exit placement never starts a load here.
        if(adId != null && (adCalledFrom != "dashboard_app_exit"))
            loadInterstitialAd(activity, adId, adCalledFrom)
    }
   var timeoutTimer: CountDownTimer? = null
   var spareAd: InterstitialAd? = null
   var exitAd: InterstitialAd? = null
   // The splash flow reaches the same two fields under these names.
   var timer by ::timeoutTimer
   var splashAd by ::spareAd

}
