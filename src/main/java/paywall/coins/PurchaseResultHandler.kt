/*
 * Handles a failed or cancelled purchase by logging an analytics event tagged with the activity's
 * source and paywall type. A user cancel is logged as close_after_start. Any other error is also
 * written to the debug log and reported with its message, its code and its underlying error
 * message.
 */
package paywall.coins

import com.revenuecat.purchases.PurchasesError
import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

internal class PurchaseResultHandler(
	private val activity: CoinsPackagesPaywallActivity,
) : (PurchasesError, Boolean) -> Unit {

	override fun invoke(error: PurchasesError, userCancelled: Boolean) {
		if (userCancelled) {
			PurchaseAnalytics.logPurchaseEvent(
				activity.fromSource,
				activity.paywallType,
				"close_after_start",
				"user_cancelled"
			)
		} else {
			DebugLog.logPlain("purchase error $error")
			PurchaseAnalytics.logPurchaseFailed(
				activity.fromSource,
				activity.paywallType,
				"error_purchasing",
				"purchase_error",
				"message:" + error.message + "-code:" + error.code,
				error.underlyingErrorMessage
			)
		}
	}
}
