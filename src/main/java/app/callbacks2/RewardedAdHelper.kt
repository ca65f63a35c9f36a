package app.callbacks2

import android.app.Activity
import app.remotes.Remotes
import ads.rewarded.RewardEarnedListener
import ads.rewarded.RewardedAdManager
import ads.rewarded.RewardedInterstitialContentCallback
import ads.rewarded.RewardedInterstitialHolder
import ads2.FloatPacker
import app.util.DebugLog
import kotlin.jvm.internal.F_2
import ui.lazy.layout.ConsumeLambda

/**
 * Chooses a provider by remote flags: MAX first, then the rewarded manager, otherwise the rewarded
 * interstitial. Every path reports false when no ad is available.
 */
object RewardedAdHelper {
  fun showRewardedAd(
      adCalledFrom: String,
      activity: Activity,
      isRewardGained: Function1<Boolean, Unit>
  ) {
    if (Remotes.useMax) {
      val performAction = PrimitiveBooleanCallback(isRewardGained)
      val rewardedAd = RewardedAdState.rewardedAd
      if (rewardedAd != null) {
        if (rewardedAd.isReady) {
          DebugLog.write("Rewarded_MAX_LOG",
              "Showing Rewarded MAX Ad... ${adCalledFrom}")
          // Set once the user earns the reward, read when the ad closes
          val rewardGained = F_2()
          // Marked as showing before showAd is called.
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
      // The MAX path always returns here and never falls through to the other providers.
      return
    }
    if (Remotes.useRewardedManager) {
      RewardedAdManager.showAd(
          adCalledFrom, activity, ConsumeLambda(isRewardGained, 1))
      return
    }
    val performAction = PrimitiveBooleanCallbackAlt(isRewardGained)
    val interstitialAd = RewardedInterstitialHolder.interstitialAd
    if (interstitialAd != null) {
      DebugLog.write("Rewarded_AD_LOG",
          "showingRewarded........ ${adCalledFrom}")
      // As in the MAX path, this flag carries "reward earned" to the close callback.
      val rewardGained = F_2()
      interstitialAd.show(activity,
          RewardEarnedListener(adCalledFrom, interstitialAd, rewardGained))
      interstitialAd.setFullScreenContentCallback(
          RewardedInterstitialContentCallback(
              adCalledFrom, performAction, rewardGained, interstitialAd, activity))
    } else {
      performAction(false)
    }
  }
}
