/*
 * Records the outcome of a background interstitial load in shared InterstitialAdManager state: a
 * loaded ad is stored, a failure clears it, and both paths clear isLoading and log an event.
 */
package ads.interstitial

import analytics.events.EventLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InnerAdLoadCallback() : InterstitialAdLoadCallback() {


    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAdManager.loadedAd = null
        // Resetting isLoading reopens the preload path that InterAdFullScreenCallback guards with
        // !isLoading.
        InterstitialAdManager.isLoading = false
        EventLogger.logEvent("inner_inter_ad_failed")

    }

    override fun onAdLoaded(ad: InterstitialAd) {
        InterstitialAdManager.loadedAd = ad
        InterstitialAdManager.isLoading = false
        System.currentTimeMillis()
        EventLogger.logEvent("inner_inter_ad_loaded")

    }
}
