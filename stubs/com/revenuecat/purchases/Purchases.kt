// Stand-in for the RevenueCat purchases client. A billing service is not rebuilt: this client
// answers unpaid. It lists the products of its catalogue (StandInCatalogue), every purchase ends
// with an error and no entitlement, customer info carries no active entitlement and the virtual
// currency balance is empty. Only a test's own call (Purchases.approvesPurchases = true) makes the
// store complete purchases: a bought product then stays owned under the "pro" entitlement, and
// syncing purchases answers with it; a bought coin pack adds its coins to the "TAIC" virtual
// currency balance, as the store's currency set-up grants them. Only the members the app calls are here.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.virtualcurrencies.VirtualCurrencies
import com.revenuecat.purchases.virtualcurrencies.VirtualCurrency
import java.util.Date

enum class PurchasesAreCompletedBy { REVENUECAT, MY_APP }

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun purchasesAreCompletedBy(completedBy: PurchasesAreCompletedBy) = this
        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun diagnosticsEnabled(enabled: Boolean) = this
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

enum class PurchasesErrorCode(val description: String) {
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    ProductNotAvailableForPurchaseError("The product is not available for purchase."),
    ConfigurationError("There is an issue with your configuration."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.description
    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

class EntitlementInfo(
    val identifier: String,
    val productIdentifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val latestPurchaseDate: Date,
    val expirationDate: Date?,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: EntitlementInfos = EntitlementInfos(emptyMap()),
    val allPurchasedProductIds: Set<String> = emptySet(),
    val firstSeen: Date = Date(),
)

class Package(val identifier: String, val product: StoreProduct)

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>,
)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String) = all[identifier]
}

class PurchaseParams private constructor(val activity: Activity, val product: StoreProduct?, val option: SubscriptionOption?) {
    class Builder private constructor(private val activity: Activity, private val product: StoreProduct?, private val option: SubscriptionOption?) {
        constructor(activity: Activity, storeProduct: StoreProduct) : this(activity, storeProduct, null)
        constructor(activity: Activity, subscriptionOption: SubscriptionOption) : this(activity, null, subscriptionOption)
        constructor(activity: Activity, packageToPurchase: Package) : this(activity, packageToPurchase.product, null)
        fun build() = PurchaseParams(activity, product, option)
    }
}

class Purchases private constructor(val appUserID: String) {
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    /** The customer as the store knows them: an active "pro" entitlement while a product is owned. */
    private fun customerInfo(): CustomerInfo {
        val entitlements = owned.lastOrNull()?.let { mapOf("pro" to EntitlementInfo("pro", it, true, true, Date(), null)) }
        return CustomerInfo(appUserID, EntitlementInfos(entitlements ?: emptyMap()), owned.toSet())
    }

    fun syncPurchases(listener: SyncPurchasesCallback? = null) {
        main.post { listener?.onSuccess(customerInfo()) }
    }

    fun invalidateCustomerInfoCache() {}

    internal fun offerings(): Offerings {
        val all = StandInCatalogue.offerings.associateBy { it.identifier }
        return Offerings(StandInCatalogue.offerings.firstOrNull(), all)
    }

    internal fun purchase(params: PurchaseParams, onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction?, CustomerInfo) -> Unit) {
        // No store runs here, so a purchase ends unpaid unless a test has the store approve it.
        val productId = params.product?.id ?: params.option?.id?.substringBefore(':')
        if (!approvesPurchases || productId == null) {
            main.post { onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store is available."), false) }
            return
        }
        owned += productId
        coinBalance += StandInCatalogue.coinsGranted(productId)
        val transaction = StoreTransaction("GPA.standin-" + owned.size, listOf(productId), System.currentTimeMillis())
        main.post { onSuccess(transaction, customerInfo()) }
    }

    companion object {
        internal val main by lazy { Handler(Looper.getMainLooper()) }
        private var instance: Purchases? = null
        private val owned = LinkedHashSet<String>()
        private var coinBalance = 0

        /**
         * False unless a test sets it: then purchases complete and their products stay owned.
         * Setting it back to false empties the store again.
         */
        @JvmStatic
        var approvesPurchases: Boolean = false
            set(value) { field = value; if (!value) { owned.clear(); coinBalance = 0 } }

        internal fun coinBalance() = coinBalance

        @JvmStatic
        val isConfigured: Boolean get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", ""))
                .also { instance = it }
    }
}

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit,
) {
    val offerings = offerings()
    Purchases.main.post { onSuccess(offerings) }
}

fun Purchases.getProductsWith(
    productIds: List<String>,
    onError: (PurchasesError) -> Unit = {},
    onGetStoreProducts: (List<StoreProduct>) -> Unit,
) {
    val products = offerings().all.values.flatMap { it.availablePackages }.map { it.product }
        .filter { it.id in productIds }.distinctBy { it.id }
    Purchases.main.post { onGetStoreProducts(products) }
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = purchase(purchaseParams, onError, onSuccess)

fun Purchases.getVirtualCurrenciesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (VirtualCurrencies) -> Unit,
) {
    val balance = Purchases.coinBalance()
    val all = if (balance > 0) mapOf("TAIC" to VirtualCurrency("TAIC", "AI coins", balance)) else emptyMap()
    Purchases.main.post { onSuccess(VirtualCurrencies(all)) }
}
