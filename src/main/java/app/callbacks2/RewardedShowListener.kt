/*
 * Turns the events of one MAX rewarded showing into a single true/false result for the caller.
 * onUserRewarded sets the shared BooleanRef and attaches a revenue tracker. onAdHidden reloads the
 * ad and then reports that flag. A display failure reports false directly and clears
 * FloatPacker.isShowingAd.
 */
package app.callbacks2

import analytics.events.AdEventLogger
import ads2.FloatPacker
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlin.jvm.internal.Ref

internal class RewardedShowListener(
    private val placementSrc: String,
    private val ad: MaxRewardedAd,
    private val rewardGained: Ref.BooleanRef,
    private val callback: PrimitiveBooleanCallback
) : MaxRewardedAdListener {
  override fun onAdLoaded(ad: MaxAd) = Unit

  override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
    DebugLog.write("Rewarded_MAX_LOG", "Reward Gained: ${reward.amount} ${reward.label}")
    // The tracker goes on the stored ad, not the one this listener was built with, and only after
    // a reward. Nothing is attached when the stored ad is null.
    RewardedAdState.rewardedAd?.setRevenueListener(
        AdRevenueTracker(ad, reward, placementSrc))
    AdEventLogger.logAdEvent(
        placementSrc, this.ad.adUnitId.toString(), "ad_reward", "reward_ad", null)
    rewardGained.element = true
  }

  override fun onAdDisplayed(ad: MaxAd) {
    DebugLog.write("Rewarded_MAX_LOG", "Rewarded MAX Displayed")
    FloatPacker.isShowingAd = false
  }

  override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    AmplitudaErrorHandler.reportError("Rewarded MAX Failed to Show: ", error.message,
        "Rewarded_MAX_LOG")
    FloatPacker.isShowingAd = false
    callback(false)
  }

  override fun onAdHidden(ad: MaxAd) {
    // Starts loading the next ad on the stored instance before the result is reported.
    RewardedAdState.rewardedAd?.loadAd()
    callback(rewardGained.element)
  }

  override fun onAdClicked(ad: MaxAd) {
    DebugLog.write("Rewarded_MAX_LOG", "Rewarded MAX Clicked")
    AdEventLogger.logAdEvent(placementSrc, this.ad.adUnitId.toString(), "ad_clicked",
        "reward_ad", null)
  }

  override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    RewardedAdState.rewardedAd = null
  }
}
