/*
 * Receives customer-info updates pushed by the RevenueCat SDK. It logs the user ID, purchased
 * product IDs and first-seen date, then passes the info to SubscriptionManager.applyEntitlements
 * to refresh the stored subscription state.
 */
package app.purchase

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import app.util.DebugLog

class CustomerInfoListener : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        val appUserId = customerInfo.originalAppUserId
        val activeProducts = customerInfo.allPurchasedProductIds
        val firstSeenDate = customerInfo.firstSeen

        DebugLog.logPlain("REV---UserInfo updated: ID:$appUserId, ProductIds:$activeProducts, Seen:$firstSeenDate ")

        SubscriptionManager.applyEntitlements("Listener Update",customerInfo)
    }
}
