/*
 * Gives the exit-app banner unit id from AdIdHelper.checkAdId, or null when
 * billingCapability.allowNonPremiumFeatures is true.
 */
package ads3

import ads2.AdIdHelper
import android.content.Context
import app.prefs.billingCapability
import app.remotes.Remotes

object ExitAdPlacement {
    fun Context.exitBannerUnitId(): String? {
        val exitBanner = !billingCapability.allowNonPremiumFeatures
        return when {
            exitBanner -> AdIdHelper.checkAdId(Remotes.bannerExitAppId, "banner_exit_app")
            else -> null
        }
            ?: return null
    }
}
