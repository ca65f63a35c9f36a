/*
 * Sets a shared reward flag and writes a debug line with the reward type when the user earns a
 * reward from a RewardedAd.
 */
package ads.rewarded

import app.util.DebugLog
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.Serializable
import kotlin.jvm.internal.Ref

class RewardEarnedTracker(
    private val rewardLabel: String,
    private val rewardFlagRef: Serializable
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(item: RewardItem) {
        // The argument must be a Ref.BooleanRef; any other Serializable makes this cast throw.
        val flag = rewardFlagRef as Ref.BooleanRef

        DebugLog.write(
            "Rewarded_AD_LOG",
            "Reward Gained to proceed......... $rewardLabel, ${item.type}"
        )

        flag.element = true
    }
}
