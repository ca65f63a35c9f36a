package paywall.coins

import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import com.revenuecat.purchases.CustomerInfo

/**
 * Runs on the UI thread when the coin sync after a subscription purchase fails: the failure is
 * logged with the message's first part ("message++detail"), the user is told, and the flow the
 * paywall was opened from continues.
 */
class PurchaseErrorTask(
    private val errorMessage: String,
    private val activity: CoinsPackagesPaywallActivity,
    @Suppress("unused") private val customerInfo: CustomerInfo,
    private val coinPackage: InAppOptionModel,
) : Runnable {
    override fun run() {
        DebugLog.logPlain("purchase error $errorMessage (${coinPackage.identifierId})")
        val parts = errorMessage.split("++")
        PurchaseAnalytics.logPurchaseFailed(activity.fromSource, activity.paywallType, "error_purchasing",
            "error_in_fetching_coins", parts[0], parts.getOrNull(1))
        UiUtils.showToastById(activity, R.string.unknown_error_try_again_later)
        activity.routeFromSource()
    }
}
