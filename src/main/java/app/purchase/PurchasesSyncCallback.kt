/*
 * Handles the result of the purchase sync started by SubscriptionManager.syncSubscriptionStatus.
 * On failure it logs the error and registers a CustomerInfoListener, so later SDK updates still
 * reach applyEntitlements. On success it applies entitlements at once, then clears the cached
 * customer info. It then fetches virtual currency balances, handing errors and results to helper
 * callables built with the argument 2.
 */
package app.purchase

import app.talnedor.ui2.BackgroundUpdateAction
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getVirtualCurrenciesWith
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import app.audio.trim.CoinFetchErrorLogger
import app.util.DebugLog

class PurchasesSyncCallback : SyncPurchasesCallback {
    override fun onError(error: PurchasesError) {
        DebugLog.logPlain("REV---SyncedUserInfo updated Failed:" + error.message + ", " + error.underlyingErrorMessage)
        // Registering the listener here lets entitlement changes still arrive after the sync has
        // failed.
        Purchases.sharedInstance.updatedCustomerInfoListener = CustomerInfoListener()

    }

    override fun onSuccess(customerInfo: CustomerInfo) {
        val appUserId = customerInfo.originalAppUserId
        val activeProducts = customerInfo.allPurchasedProductIds
        val firstSeenDate = customerInfo.firstSeen

        DebugLog.logPlain("REV---SyncedUserInfo successful: ID:$appUserId, ProductIds:$activeProducts, Seen:$firstSeenDate ")

        SubscriptionManager.applyEntitlements("syncPurchases onSuccess", customerInfo)
        AppClass.StartupHelper.getAppContext().also {
            context ->
            if (Purchases.isConfigured) {
                Purchases.Companion.sharedInstance.invalidateCustomerInfoCache()
                Purchases.sharedInstance.getVirtualCurrenciesWith({ CoinFetchErrorLogger(2)(it) }, { BackgroundUpdateAction(context,2)(it) })
            } else {
                "REV---Purchases. is not Configured in handleCustomerVirtualCurrencies()"
            }
        }

    }
}
