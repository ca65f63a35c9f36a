package app.ads

import android.content.Context
import ads.rewarded.RewardedAdManager
import ads3.AdPlacements.rewardedVideoUnitId
import app.util.findActivity
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.RewardAdState

/**
 * Loads the AI generation's rewarded ad ahead of its use and reports the outcome in RewardAdState,
 * which the AI create sheet's wait reads. With no unit (ads off, a premium user, or not
 * [enabled]) it reports a failed load at once, so the wait ends without an ad.
 */
object AdLoader {
    private var loading = false

    fun load(context: Context, enabled: Boolean) {
        if (loading || RewardAdState.isLoaded.value || RewardAdState.isFailed.value) return
        val unitId = context.rewardedVideoUnitId(enabled)
        val activity = context.findActivity()
        if (unitId == null || activity == null) {
            RewardAdState.isFailed.value = true
            return
        }
        loading = true
        RewardedAdManager.loadRewardedAd(unitId, "generate_ai", activity, { loaded ->
            loading = false
            RewardAdState.isLoaded.value = loaded
            RewardAdState.isFailed.value = !loaded
        }, {})
    }
}
