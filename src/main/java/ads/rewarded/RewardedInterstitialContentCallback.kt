/*
 * Handles the full-screen lifecycle of a shown RewardedInterstitialAd. Clicks and impressions are
 * logged against the constructor's ad unit, and an impression also attaches PaidEventHandler to
 * the cached ad. Dismissal or a failed show clears the cached ad and the flag, then calls
 * onResult.
 */
package ads.rewarded

import analytics.events.AdEventLogger
import android.app.Activity
import app.util.DebugLog
import ads2.FloatPacker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlin.jvm.internal.Ref

class RewardedInterstitialContentCallback(
    private val adLabel: String,
    private val onResult: (Boolean) -> Unit,
    private val rewardFlagHolder: Ref.BooleanRef,
    private val interstitialAd: RewardedInterstitialAd,
    private val hostActivity: Activity
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        DebugLog.write("Rewarded_AD_LOG", "Rewarded clicked........... $adLabel")

        AdEventLogger.logAdEvent(
            adLabel,
            interstitialAd.adUnitId,
            "ad_clicked",
            RewardedInterstitialHolder.AD_TAG,
            null
        )
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        DebugLog.write("Rewarded_AD_LOG", "Rewarded Dismissed......... $adLabel")

        // The used ad is dropped from RewardedInterstitialHolder so it is no longer kept there.
        RewardedInterstitialHolder.interstitialAd = null
        FloatPacker.flagA = false

        // Reports true only if a listener sharing this box set the reward flag before the ad
        // closed.
        onResult(rewardFlagHolder.element)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        DebugLog.write("Rewarded_AD_LOG", "Rewarded Failed to Show......... $adLabel")

        RewardedInterstitialHolder.interstitialAd = null
        FloatPacker.flagA = false

        // A failed show never grants the reward, whatever the flag holds.
        onResult(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        DebugLog.write("Rewarded_AD_LOG", "Rewarded Impression........... $adLabel")

        // The listener goes on the currently cached ad; if that has already been cleared, nothing
        // is attached.
        RewardedInterstitialHolder.interstitialAd?.onPaidEventListener =
            PaidEventHandler(adLabel, hostActivity)


        AdEventLogger.logAdEvent(
            adLabel,
            interstitialAd.adUnitId,
            "ad_displayed",
            RewardedInterstitialHolder.AD_TAG,
            null
        )
    }
}
