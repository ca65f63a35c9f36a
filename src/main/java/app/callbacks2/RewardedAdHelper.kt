/*
 * Shows a rewarded ad and tells the caller whether the reward was earned. Remote flags choose one
 * of three paths: the MAX ad held in RewardedAdState, RewardedAdManager, or the interstitial in
 * RewardedInterstitialHolder. The MAX and interstitial paths share a BooleanRef between their
 * listener objects. The listener sets it when the reward is earned and reads it when the ad
 * closes. When no ad is available, or the MAX ad is not ready, the callback gets false at once.
 */
package app.callbacks2

import android.app.Activity
import app.remotes.Remotes
import ads.rewarded.RewardEarnedListener
import ads.rewarded.RewardedAdManager
import ads.rewarded.RewardedInterstitialContentCallback
import ads.rewarded.RewardedInterstitialHolder
import ads2.FloatPacker
import app.util.DebugLog
import kotlin.jvm.internal.Ref

object RewardedAdHelper {
  fun showRewardedAd(
      adCalledFrom: String,
      activity: Activity,
      isRewardGained: Function1<Boolean, Unit>
  ) {
    if (Remotes.isApplovinRewardedEnabled) {
      val performAction = PrimitiveBooleanCallback(isRewardGained)
      val rewardedAd = RewardedAdState.rewardedAd
      if (rewardedAd != null) {
        if (rewardedAd.isReady) {
          DebugLog.write("Rewarded_MAX_LOG",
              "Showing Rewarded MAX Ad... ${adCalledFrom}")
          // Set once the user earns the reward, read when the ad closes
          val rewardGained = Ref.BooleanRef()
          // RewardedShowListener clears this flag again when the ad is displayed or fails to show.
          FloatPacker.isShowingAd = true
          rewardedAd.showAd(activity)
          rewardedAd.setListener(
              RewardedShowListener(
                  adCalledFrom, rewardedAd, rewardGained, performAction))
          return
        }
        DebugLog.write("Rewarded_MAX_LOG", "Rewarded MAX not ready")
        performAction(false)
      } else {
        performAction(false)
      }
      return
    }
    if (Remotes.isRewardedVideoExportEnabled) {
      // This path passes the caller's callback unwrapped, while the other two paths wrap it.
      RewardedAdManager.showRewardedAd(adCalledFrom, activity, isRewardGained)
      return
    }
    // This fallback runs when both remote flags are off. The show listener and the content
    // callback share the same rewardGained ref.
    val performAction = PrimitiveBooleanCallbackAlt(isRewardGained)
    val interstitialAd = RewardedInterstitialHolder.interstitialAd
    if (interstitialAd != null) {
      DebugLog.write("Rewarded_AD_LOG",
          "showingRewarded........ ${adCalledFrom}")
      val rewardGained = Ref.BooleanRef()
      interstitialAd.show(activity,
          RewardEarnedListener(adCalledFrom, interstitialAd, rewardGained))
      interstitialAd.setFullScreenContentCallback(
          RewardedInterstitialContentCallback(
              adCalledFrom, { performAction(it) }, rewardGained, interstitialAd, activity))
    } else {
      performAction(false)
    }
  }
}
