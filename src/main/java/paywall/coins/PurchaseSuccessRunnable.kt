/*
 * Runnable run after a coin purchase succeeds. It logs the active entitlements and the coin count,
 * sets the analytics status to paid with the package as payment plan, and shows the subscribed
 * toast. It then records the success event with the package identifier, syncs the subscription
 * status and lets the activity route onward based on its source.
 */
package paywall.coins

import com.revenuecat.purchases.CustomerInfo
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import app.util.UiUtils
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

internal class PurchaseSuccessRunnable(
	private val customerInfo: CustomerInfo,
	private val coins: Int,
	private val coinPackage: InAppOptionModel,
	private val activity: CoinsPackagesPaywallActivity
) : Runnable {

	override fun run() {
		DebugLog.logPlain("Purchase succeeded. Current entitlements: " + customerInfo.entitlements.active + ", COINS Added " + coins)

		AnalyticsCore.subscriptionStatus = "paid"
		// The plan is the fixed BasePlane: prefix followed by the identifier, so a package with
		// identifierId pack_100 gives BasePlane: pack_100.
		AnalyticsCore.paymentPlan = "BasePlane: ${coinPackage.identifierId}"
		val sPlan = activity.getString(R.string.subscribed)
		UiUtils.showToast(activity, sPlan, true)

        DebugLog.logPlain("Purchase succeeded. Current entitlements: " + customerInfo.entitlements.active)
		PurchaseAnalytics.logPurchaseSucceeded(
			activity.fromSource,
			activity.paywallType,
			"activated_subscription_with_coins",
			"purchased_with_coins",
			coinPackage.identifierId
		)
		
		
		DebugLog.logKmp("BILLING-> some offer has been subscribed:${activity.fromSource}")
		
		SubscriptionManager.syncSubscriptionStatus()
		activity.routeFromSource()
		
	}
}
