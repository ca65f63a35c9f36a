package app.norrilin.ui

import android.content.Context
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

/**
 * After a coins purchase: the bought coins are added to the balance, the purchase is logged, the
 * subscription status is synced and the flow the paywall was opened from continues.
 */
object PurchaseSuccessCallback {
    fun onPurchaseSuccess(
        context: Context,
        storeTransaction: StoreTransaction?,
        customerInfo: CustomerInfo,
        subscription: InAppOptionModel,
        activity: NorriLinActivity
    ) {
        // A product without a coin count adds none.
        val coins = subscription.coins?.toIntOrNull() ?: 0
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}, COINS Added $coins")
        AnalyticsCore.subscriptionStatus = "paid"
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.fromSource,
            activity.paywallType,
            "activated_subscription_with_coins",
            "purchased_with_coins",
            subscription.identifierId
        )
        SubscriptionManager.checkAndSyncCoins(context, activity.fromSource, coins, {}, {})
        SubscriptionManager.syncSubscriptionStatus()
        activity.routeFromSource()
    }
}
