/*
 * Resolves ad unit ids for rewarded video, banner, interstitial and rewarded placements as Context
 * extensions. Each returns null when the caller's flag is false or
 * billingCapability.allowNonPremiumFeatures is true. Otherwise it passes a remotely configured id
 * and its placement key to AdIdHelper.checkAdId and returns that result.
 */
package ads3

import ads2.AdIdHelper
import android.content.Context
import app.prefs.billingCapability
import app.remotes.Remotes

object AdPlacements {

    fun Context.rewardedVideoUnitId(enabled: Boolean) =
        if (enabled && !billingCapability.allowNonPremiumFeatures)
            AdIdHelper.checkAdId(Remotes.aiRewardedVideoGenerationId, "ai_rewarded_video_generation")
        else null

    fun Context.bannerUnitId(enabled: Boolean) =
        if (enabled && !billingCapability.allowNonPremiumFeatures)
            AdIdHelper.checkAdId(Remotes.bannerThroughoutAppId, "banner_throughout_app")
        else null

    fun Context.interstitialUnitId(enabled: Boolean) =
        if (enabled && !billingCapability.allowNonPremiumFeatures)
            AdIdHelper.checkAdId(Remotes.interThroughoutAppId, "inter_throughout_app")
        else null

    /**
     * Picks one rewarded id by priority: the AppLovin flag first, then the rewarded video export
     * flag, else rewarded_inter_id_1. With both flags true, the AppLovin id is used.
     */
    fun Context.rewardedUnitId(enabled: Boolean) =
        if (enabled && !billingCapability.allowNonPremiumFeatures)
            when {
                Remotes.isApplovinRewardedEnabled -> AdIdHelper.checkAdId(Remotes.applovinRewardedAdId, "applovin_rewarded_ad")
                Remotes.isRewardedVideoExportEnabled -> AdIdHelper.checkAdId(Remotes.rewardedVideoExportId, "rewarded_video_export")
                else -> AdIdHelper.checkAdId(Remotes.rewardedInterId1, "rewarded_inter_id_1")
            }
        else null
}
