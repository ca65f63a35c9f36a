package adloading

import ads.rewarded.RewardedAdManager
import android.app.Activity

/** Loads the rewarded ad ahead of its use, telling when loading starts and ends and why it failed. */
object RewardedAdLoader {
    fun load(
        adUnitId: String,
        adCalledFrom: String,
        activity: Activity,
        onLoading: (Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        onLoading(true)
        RewardedAdManager.loadRewardedAd(
            adUnitId, adCalledFrom, activity,
            { onLoading(false) },
            { error -> onError(error.orEmpty()) }
        )
    }
}
