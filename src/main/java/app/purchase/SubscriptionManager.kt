/*
 * Wraps the RevenueCat SDK for the app: it configures the SDK once, syncs purchases, fetches
 * offerings and store products, and syncs coin balances. Entitlement results from every caller
 * flow into applyEntitlements, which writes billing capabilities, analytics fields and the
 * purchased flag. syncSubscriptionStatus, fetchOfferings and checkAndSyncCoins first check
 * Purchases.isConfigured, and when it is false they call initPurchases instead of doing their
 * work. Only fetchOfferings runs again afterwards, through the delayed call in initPurchases.
 */
package app.purchase

import analytics.events.AnalyticsCore
import android.content.Context
import app.coins.CoinManager
import app.dispatch.OfferingsParser
import app.inapp.models.BillingCapability
import app.inapp.models.PaywallConfig
import app.prefs.SetPurchasedOrSubscribed
import app.prefs.editAsync
import app.prefs.setBillingCapability
import app.remotes.Remotes
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesAreCompletedBy
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getVirtualCurrenciesWith
import com.revenuecat.purchases.models.StoreProduct
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

object SubscriptionManager {

    @JvmField
    val cache = HashMap<String, PaywallConfig>()

    /**
     * Configures the SDK only when it is not yet configured, so repeated calls do not reconfigure
     * it. It always schedules fetchOfferings after a delay of 20, and by then the SDK is
     * configured, so that call proceeds.
     */
    fun initPurchases() {
        val context = AppClass.StartupHelper.getAppContext()

        if (!Purchases.isConfigured) {
            Purchases.configure(
                PurchasesConfiguration.Builder(context, "YOUR_REVENUECAT_API_KEY")
                    .purchasesAreCompletedBy(PurchasesAreCompletedBy.REVENUECAT)
                    .appUserID(null) // 💡 Allow SDK to generate or fetch existing ID
                    .diagnosticsEnabled(true)
                    .build()
            )
        }

        UiUtils.runDelayed(20L) { fetchOfferings() }

    }

    /**
     * Checks current entitlements to determine if the user has an active subscription.
     */
    @JvmStatic
    fun syncSubscriptionStatus() {
        // Without configuration this call only starts setup; the sync itself does not run and must
        // be requested again.
        if (!Purchases.isConfigured) {
            "REV---checkAndRefreshSubscriptionStatus skipped [M3-01]: Purchases not configured"
            initPurchases()
            return
        }

        // The results arrive in PurchasesSyncCallback, which applies entitlements and then
        // refreshes coin balances.
        Purchases.sharedInstance.syncPurchases(PurchasesSyncCallback())
    }

    /**
     * Grants or revokes all premium capabilities together, depending only on whether any
     * entitlement is active; source only labels the logs.
     */
    fun applyEntitlements(source:String,customerInfo: CustomerInfo) {
        val activeEntitlements = customerInfo.entitlements.active

        if (activeEntitlements.isNotEmpty()) {
            DebugLog.logPlain("REV---✅ [$source] User has active subscription(s):")
            activeEntitlements.forEach { (id, info) ->
                DebugLog.logPlain("REV---  • Entitlement ID: $id, Product Identifier: ${info.productIdentifier}, Purchase Date: ${info.latestPurchaseDate}, Expiration Date: ${info.expirationDate}, Will Renew: ${info.willRenew}")
            }

            // With several active entitlements, the first in the map's iteration order decides the
            // stored plan, so two active entitlements still yield one plan id.
            val premiumEntitlement = activeEntitlements.values.first()
            DebugLog.logPlain("RevenueCat customerInfo activeInfo: " +
                    "• Entitlement ID: ${premiumEntitlement.identifier}, Product Identifier: ${premiumEntitlement.productIdentifier}, Purchase Date: ${premiumEntitlement.latestPurchaseDate}, Expiration Date: ${premiumEntitlement.expirationDate}, Will Renew: ${premiumEntitlement.willRenew}")

            val productId = premiumEntitlement.productIdentifier
            val context = AppClass.StartupHelper.getAppContext()
            setBillingCapability(context, BillingCapability(plan = productId, planActive = true, canRemoveWatermarks = true, canAccessTrimmer = true, noAdsEnabled = true))
            AnalyticsCore.paymentPlan = productId
            AnalyticsCore.subscriptionStatus = "paid"
            val isPurchased = true
            val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            // Mirrors the paid state into the same preferences file that the coin code reads.
            prefs.editAsync(SetPurchasedOrSubscribed(isPurchased))

        } else {
            DebugLog.logPlain("REV---❌ [$source] No active subscriptions found.")

            val context = AppClass.StartupHelper.getAppContext()
            // An empty plan with every flag false resets each capability granted in the branch
            // above.
            setBillingCapability(context, BillingCapability(plan = "", planActive = false, canRemoveWatermarks = false, canAccessTrimmer = false, noAdsEnabled = false))
            AnalyticsCore.paymentPlan = "in-active"
            AnalyticsCore.subscriptionStatus = "unpaid"
            val isPurchased = false
            val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            prefs.editAsync(SetPurchasedOrSubscribed(isPurchased))
        }
    }

    /**
     * Builds "title - amount" from the first product of the paywall config for the current intro
     * event. It returns null when there is no config, the product list is empty, or an exception
     * is thrown.
     */
    fun getCachedPlanLabel(): String? {

        return try {
            cache[Remotes.introEventName]?.products?.takeIf { it.isNotEmpty() }?.let {
                "${it[0].title} - ${it[0].amount}"
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun fetchOfferings() {

        if (!Purchases.isConfigured) {
            initPurchases()
            return
        }

        // Offering errors are ignored here, and successful results go to OfferingsParser.
        Purchases.sharedInstance.getOfferingsWith({ }, { OfferingsParser(2)(it) })
    }

    fun fetchStoreProduct(identifier: String, onResult: (StoreProduct?) -> Unit) {
        // A failed fetch reports null to onResult, the same as when ProductFinder finds no match,
        // so callers cannot tell the two cases apart.
        Purchases.sharedInstance.getOfferingsWith({ onResult(null) }, ProductFinder(identifier,onResult))
    }


    /**
     * Fetches the server coin balance and reconciles it with the local balance through
     * CoinSyncCallback. coins is a newly purchased amount to add, or 0 for a plain sync, and from
     * only labels the log.
     */
    fun checkAndSyncCoins(
        context: Context,
        from:String,
        coins: Int,
        onError: (String) -> Unit,
        onSuccess: (Int) -> Unit
    ) {

        if (Purchases.isConfigured) {
            Purchases.sharedInstance.invalidateCustomerInfoCache()
            Purchases.sharedInstance.getVirtualCurrenciesWith(
                onError = { onError(it.message) },
                onSuccess = CoinSyncCallback(coins,context,from,onSuccess)
            )
        } else {
            "❌ Purchases not configured in checkAndSyncCoins"
            initPurchases()
            // Setup is started, but failure is reported at once, so the caller has to run the sync
            // again later.
            onError("RevenueCat not configured++Check initialization")
        }

        // Runs right away, not after the asynchronous fetch, so this line sets coinsState to the
        // stored balance as of this call, not to a balance CoinSyncCallback saves later.
        CoinManager.coinsState.intValue =
            context.getSharedPreferences("ReelsMelbemex_preferences",Context.MODE_PRIVATE).getInt("ai_templates_coins", 0)

    }

}
