/*
 * Stores the result of a rewarded interstitial load in RewardedInterstitialHolder and marks the
 * attempt loaded. The caller is notified, and pending main-handler messages are cleared, only
 * while the holder's loading flag is false. An analytics event is logged for every result, whether
 * or not the caller was notified.
 */
package ads.rewarded

import analytics.events.AdEventLogger
import app.dispatch.AmplitudaErrorHandler.reportError
import app.util.DebugLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import ads2.FloatPacker

class RewardedInterstitialLoadCallback(
    private val placementLabel: String,
    private val onLoaded: (Boolean) -> Unit,
    private val onFailed: (String?) -> Unit
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        reportError("Rewarded Failed to Load: ", loadAdError.message, "Rewarded_AD_LOG")

        RewardedInterstitialHolder.interstitialAd = null
        // Set to loaded even on failure, meaning the attempt has finished.
        RewardedInterstitialHolder.loaded = true

        if (!RewardedInterstitialHolder.loading) {
            FloatPacker.flagB = false

            RewardedInterstitialHolder.mainHandler.removeCallbacksAndMessages(null)
            // On failure, onFailed receives the message before onLoaded(false) is called.
            onFailed(loadAdError.message)
            onLoaded(false)
        }

        AdEventLogger.logAdEvent(
            "compress_video",
            placementLabel,
            "ad_failed",
            RewardedInterstitialHolder.AD_TAG,
            null
        )
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // The ad is cached even when the caller is not notified.
        RewardedInterstitialHolder.interstitialAd = ad
        RewardedInterstitialHolder.loaded = true

        DebugLog.write("Rewarded_AD_LOG", "Rewarded Loaded. 1")
        FloatPacker.flagB = true

        AdEventLogger.logAdEvent(
            "compress_video",
            placementLabel,
            "ad_load",
            RewardedInterstitialHolder.AD_TAG,
            null
        )

        if (!RewardedInterstitialHolder.loading) {
            RewardedInterstitialHolder.mainHandler
                .removeCallbacksAndMessages(null)
            onLoaded(true)
        }
    }
}
