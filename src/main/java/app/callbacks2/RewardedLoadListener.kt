/*
 * Handles load results for the MAX rewarded ad. It updates RewardedAdState and FloatPacker, logs
 * events, and reports the outcome through onResult and onError. Both outcomes set isLoadFinished.
 * While isCancelled is set, the caller is not notified and handler messages are left in place. The
 * display callbacks do nothing here.
 */
package app.callbacks2

import ads2.FloatPacker
import analytics.events.AdEventLogger
import app.talnedor.ui2.BackgroundUpdateAction
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import app.util.UiUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.melbemex.shortvideos.maker.templates.editor.R

internal class RewardedLoadListener(
    private val placementSrc: String,
    private val onResult: BackgroundUpdateAction,
    private val onError: (String) -> Unit
) : MaxRewardedAdListener {
  override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = Unit

  override fun onAdLoaded(ad: MaxAd) {
    RewardedAdState.isLoadFinished = true
    FloatPacker.isAdLoaded = true
    DebugLog.write("Rewarded_MAX_LOG", "Rewarded MAX Loaded")
    AdEventLogger.logAdEvent("compress_video", placementSrc, "ad_load", "reward_ad", null)
    if (!RewardedAdState.isCancelled) {
      // Removes every pending callback and message on the shared main handler before reporting, so
      // nothing queued there runs after the result.
      RewardedAdState.mainHandler.removeCallbacksAndMessages(null)
      onResult(true)
    }
  }

  override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    RewardedAdState.isLoadFinished =
      true
    RewardedAdState.rewardedAd = null
    AmplitudaErrorHandler.reportError("Rewarded MAX Failed to Load: ", error.message,
        "Rewarded_MAX_LOG")
    FloatPacker.isAdLoaded = false
    if (!RewardedAdState.isCancelled) {
      RewardedAdState.mainHandler.removeCallbacksAndMessages(null)
      // Uses a localized string when the SDK gives no message. onError always runs before
      // onResult(false).
      val errorMessage = error.message ?: UiUtils.getStringRes(R.string.ad_error_not_available)
      onError(errorMessage)
      onResult(false)
    }
    AdEventLogger.logAdEvent("compress_video", placementSrc, "ad_failed", "reward_ad", null)
  }

  override fun onAdDisplayed(ad: MaxAd) = Unit

  override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit

  override fun onAdHidden(ad: MaxAd) = Unit

  override fun onAdClicked(ad: MaxAd) = Unit
}
