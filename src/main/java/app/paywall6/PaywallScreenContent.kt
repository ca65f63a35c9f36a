/*
 * Shows a subscription paywall and runs its purchase flow with the RevenueCat Purchases SDK. On
 * each composition it fills the shared PaywallProducts.products list, either from a loaded
 * PaywallConfig or from the defaults for the activity's paywall type. It then preselects the first
 * product on the activity, or finishes the activity if the list is empty. The onPurchase callback
 * indexes into that same global list, checks that the SDK is configured, fetches the store
 * product, picks a subscription option and starts the purchase. On success it updates the
 * analytics state, syncs subscription status and dismisses the activity.
 */
package app.paywall6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.compose.ActivityLambda
import androidx.activity.compose.BackHandler
import app.dispatch.DispatchSupplierF
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.purchase.SubscriptionManager
import app.helpers.ActivityHelper
import app.util.DebugLog
import app.util.UiUtils
import kotlinx.coroutines.launch

@Composable
fun PaywallScreenContent(
    activity: InAppWeekly3DTrialActivity,
    source: String
) {
            // Wrapping the loader in derivedStateOf inside remember runs it when the value is
            // first read. It runs again only if Compose state read inside it changes, so
            // recompositions reuse the last result.
            val paywallConfig = remember {
                derivedStateOf<PaywallConfig?>(WeeklyTrialConfigLoader() as () -> PaywallConfig?)
            }
            val isLoading = remember { mutableStateOf(false) }

            // This runs on every recomposition, so the log can repeat for one screen.
            DebugLog.logPlain("${activity.paywallType} --> mainPaywallConfig: ${paywallConfig.value}")


            // Use the products from the config, else the default list for this paywall type
            if (paywallConfig.value?.products.isNullOrEmpty().not()) {
                // Clearing before adding keeps recompositions from appending duplicates to the
                // global list, which the purchase callback later indexes by position.
                PaywallProducts.products.clear()
                PaywallProducts.products.addAll(paywallConfig.value!!.products)
            } else {
                // Used when the config is null or its product list is empty; the products then
                // come from the paywall type alone.
                PaywallProducts.populateProducts(activity.paywallType)
            }

            // Preselect the first product; nothing to show without products
            if (PaywallProducts.products.isNotEmpty()) {
                activity.apply {
                    selectedSubscription = PaywallProducts.products[0]
                }

                for ((index, offer) in PaywallProducts.products.withIndex()) {
                    if (source == "sub") {
                        offer.amount = offer.amount
                    } else {
                        offer.amount = offer.amount
                    }
                }
            } else {
                // The activity is finished only when neither the config nor the fallback supplied
                // any product.
                activity.finish()
            }

            // Null when no config was loaded; it is passed unchanged to ComposePaywallScreen.
            val paywallPresentation = paywallConfig.value?.main

            // Keyed on the activity, so the lambda is rebuilt only when a different activity
            // instance is passed in.
            val onSelect: (productId: String) -> Unit = remember(activity) {
                ActivityLambda(activity, 4)
            }

            // The cast gives the callback the plain () -> Unit shape that ComposePaywallScreen
            // expects for onClose.
            val onClose: () -> Unit = remember(activity) {
                DispatchSupplierF(activity, 4) as () -> Unit
            }

            // index must lie within PaywallProducts.products as it stands when the callback fires.
            // Because the selection is stored before the purchase flag is checked, a call with
            // purchase = false only changes the selected product.
            val onPurchase: (purchase: Boolean, index: Int, isTrial: Boolean) -> Unit =
                remember(activity) {
                    { purchase, index, trial ->
                        val offer = PaywallProducts.products[index]
                        activity.selectedSubscription = offer
                        if (purchase) {
                                // The purchase_start event is logged before any asynchronous work,
                                // so it is recorded even when a later step stops the flow.
                                PurchaseAnalytics.logPurchaseEvent(
                                    activity.source,
                                    activity.paywallType,
                                    "purchase_start","purchasing"
                                )
                                activity.apply {
                                    //Here we can purchase
                                    selectedSubscription.let { offer ->
                                        activity.lifecycleScope.launch {
                                            try {
                                                // When the SDK is not configured, this attempt is
                                                // logged as failed and initialisation is started.
                                                // The launch then returns, so the user has to start
                                                // the purchase again.
                                                if (!Purchases.isConfigured) {
                                                    DebugLog.logKmp("purchases are not configured....")
                                                    PurchaseAnalytics.logPurchaseFailed(
                                                        activity.source,
                                                        activity.paywallType,
                                                        "error_purchase_start",
                                                        "sdk_not_configured",
                                                        "sdk not configured",
                                                        "sdk is not initialized"
                                                    )
                                                    SubscriptionManager.initPurchases()
                                                    return@launch
                                                }

                                                // Fetch StoreProduct
                                                val identifier = offer.identifierId
                                                // The rest of the flow runs inside this callback,
                                                // keyed by the selected offer's identifierId.
                                                SubscriptionManager.fetchStoreProduct(identifier) { storeProduct ->

                                                    if (storeProduct != null) {

                                                        // Try defaultOffer first, fallback to basePlan if needed
                                                        val subOption = if (trial) {
                                                            // With trial = true the default offer is used if one
                                                            // exists. If it is null, the base plan is used
                                                            // instead.
                                                            storeProduct.subscriptionOptions?.defaultOffer
                                                                ?: storeProduct.subscriptionOptions?.basePlan
                                                        } else {
                                                            // Without a trial, the base plan is always used,
                                                            // even when the product has other offers.
                                                            storeProduct.subscriptionOptions?.basePlan
                                                        }
                                                        // A null option means the product has neither the
                                                        // requested offer nor a base plan. The user sees a
                                                        // toast and no purchase is started.
                                                        if (subOption == null) {
                                                            UiUtils.showToastById(
                                                                activity,
                                                                R.string.error_subscription_can_not_be_activated
                                                            )
                                                            return@fetchStoreProduct
                                                        }
                                                        val finalSubOption: SubscriptionOption =
                                                            subOption



                                                        // Build purchase params
                                                        val purchaseParams = PurchaseParams.Builder(
                                                            activity = activity,
                                                            subscriptionOption = finalSubOption
                                                        ).build()


                                                        // Start purchase
                                                        Purchases.sharedInstance.purchaseWith(
                                                            purchaseParams = purchaseParams,
                                                            onError = { _, _ ->
                                                            },
                                                            onSuccess = { storeTransaction, customerInfo ->

                                                                if (trial) {
                                                                    // Only trial purchases call onPurchaseSuccess; the
                                                                    // analytics and sync steps below run for every
                                                                    // successful purchase.
                                                                    ActivityHelper.onPurchaseSuccess(activity)
                                                                }
                                                                DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
                                                                AnalyticsCore.subscriptionStatus = "paid"
                                                                AnalyticsCore.paymentPlan = "BasePlane: ${offer.identifierId}"
                                                                PurchaseAnalytics.logPurchaseSucceeded(
                                                                    activity.source,
                                                                    activity.paywallType,
                                                                    "activated_subscription",
                                                                    "purchased",
                                                                    offer.identifierId
                                                                )
                                                                DebugLog.logKmp("BILLING-> some offer has been subscribed:" + activity.source)

                                                                SubscriptionManager.syncSubscriptionStatus()
                                                                activity.handleDismiss()
                                                            },


                                                            )
                                                    }

                                                }
                                            } catch (e: Exception) {
                                                // The catch covers the configuration check and the
                                                // call that starts the store product fetch inside
                                                // this coroutine.
                                                DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
            // isEnabled is the inverse of isLoading.value, so the screen is enabled while
            // isLoading stays false.
            ComposePaywallScreen(
                presentation = paywallPresentation,
                isEnabled = !isLoading.value,
                onSelectPlan = onSelect,
                onClose = onClose,
                onPurchase = onPurchase
            )
        // Registers a back handler whose empty action consumes back presses, so system back does
        // not leave this screen while it is composed.
        BackHandler(
            onBack = {
            }
        )

}
