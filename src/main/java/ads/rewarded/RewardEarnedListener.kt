/*
 * When the user earns a reward in a rewarded interstitial, this listener logs an ad_reward event
 * for the ad's unit, writes a debug line with the reward type and sets the shared reward flag.
 */
package ads.rewarded

import analytics.events.AdEventLogger
import app.util.DebugLog
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlin.jvm.internal.Ref

class RewardEarnedListener(
    private val adUnitLabel: String,
    private val interstitialAd: RewardedInterstitialAd,
    private val rewardFlag: Ref.BooleanRef
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(reward: RewardItem) {
        AdEventLogger.logAdEvent(
            adUnitLabel,
            interstitialAd.adUnitId,
            "ad_reward",
            RewardedInterstitialHolder.AD_TAG,
            null
        )
        DebugLog.write(
            "Rewarded_AD_LOG",
            "Reward Gained to proceed......... $adUnitLabel, ${reward.type}"
        )
        // A callback holding the same box, such as RewardedInterstitialContentCallback, reads this
        // flag on dismissal to choose its result.
        rewardFlag.element = true
    }

}
