package app.compress

import ads2.FloatPacker
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind: 0 turns the ad's reward flag into a RewardResult for the compress flow, and
 * any other kind is the ad SDK's (all six values to c_2.a), which is not in the build.
 */
class AdRewardCallback(
    val shownFlag: Any,
    val pendingFlag: Any,
    val lifecycleOwner: Any,
    val observer: Any,
    val callback: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val granted = value as Boolean
            // Cleared before deliverReward, so it is reset even when pendingFlag makes that call a
            // no-op.
            FloatPacker.isAdShowing = false
            CompressVideoAd.deliverReward(
                pendingFlag = pendingFlag as Ref.BooleanRef,
                lifecycleOwner = lifecycleOwner as Lifecycle,
                observer = observer as PauseObserver,
                callback = callback as RewardResultHandler,
                result = when {
                    // A granted reward wins. Otherwise shownFlag separates an ad that was shown
                    // without a reward from one that never appeared.
                    granted -> RewardResult.GRANTED
                    (shownFlag as Ref.BooleanRef).element -> RewardResult.NOT_GRANTED
                    else -> RewardResult.NOT_SHOWN
                },
            )
        }

        else -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
    }
}
