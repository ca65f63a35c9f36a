/*
 * Posted with a delay once a rewarded ad is about to show, and reports the ad as never shown if
 * the activity never paused under it.
 */
package app.compress

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref

class AdTimeoutTask(
    val shownFlag: Ref.BooleanRef,
    val pendingFlag: Ref.BooleanRef,
    val lifecycleOwner: Lifecycle,
    val observer: PauseObserver,
    val callback: RewardResultHandler,
) : Runnable {
    override fun run() {
        // If the ad did appear, AdRewardCallback gives the result instead, and deliverReward
        // ignores any second delivery.
        if (!shownFlag.element) {
            CompressVideoAd.deliverReward(
                pendingFlag = pendingFlag,
                lifecycleOwner = lifecycleOwner,
                observer = observer,
                callback = callback,
                result = RewardResult.NOT_SHOWN,
            )
        }
    }
}
