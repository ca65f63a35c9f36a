/*
 * Adds a RevenueCat purchase flow to the weekly single trial paywall activity. It checks that the
 * SDK is configured, looks up the store product, picks a subscription option and launches the
 * purchase. On success it grants coins through SubscriptionManager, then on the UI thread updates
 * analytics state, shows a toast, syncs subscription status and closes the paywall. Cancellation
 * and purchase errors are logged to purchase analytics. An unconfigured SDK is also logged, and it
 * triggers initialization instead of a purchase.
 */
package app.paywall4

import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import android.content.Context
import app.purchase.SubscriptionManager
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import app.helpers.ActivityHelper
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils

/**
 * sameProduct selects both the subscription option and the coin amount. context goes to coin
 * syncing, while this activity is passed to PurchaseParams and used for toasts and strings.
 */
suspend fun InAppWeeklySingle3DTrialActivity.performPurchaseRev(
    paywallProduct: InAppOptionModel,
    sameProduct: Boolean,
    context: Context
) {

    try {
        // Check if it's configured before using Purchases.sharedInstance
        val isConfigured = Purchases.isConfigured

        if (isConfigured) {
            val productId = paywallProduct.identifierId

            // A null storeProduct passes through this callback with no message and no analytics.
            SubscriptionManager.fetchStoreProduct (productId){ storeProduct ->
                if (storeProduct != null) {
                    // If the default offer is wanted and available, use that
                    val  subOptToPurchaseWith: SubscriptionOption? =  if(sameProduct) storeProduct.subscriptionOptions?.defaultOffer ?: storeProduct.subscriptionOptions?.basePlan else storeProduct.subscriptionOptions?.basePlan
                    // With sameProduct true, the default offer is preferred and the base plan is
                    // the fallback; otherwise only the base plan is used. A null result, including
                    // a product with no subscription options, shows an error toast.
                    if (subOptToPurchaseWith == null) {
                        UiUtils.showToastById(this,  R.string.err_message_wrong_option)
                        // Leaves only the callback lambda, so no purchase is started.
                        return@fetchStoreProduct
                    }

                    DebugLog.logPlain("REV---Preparing PurchaseParams for ${subOptToPurchaseWith.id}")
                    val purchaseParams = PurchaseParams.Builder(this, subOptToPurchaseWith)
                        .build()

                    // On success, the coin count is 40 when sameProduct is true. Otherwise it is
                    // the product's coins string parsed as an integer, where null or non-numeric
                    // text gives 0, so "25" gives 25 and "abc" gives 0.
                    Purchases.sharedInstance.purchaseWith(
                        purchaseParams,
                        onError = { error, userCancelled ->
                            if (userCancelled) {
                                // A cancellation is logged as a purchase event rather than a
                                // failure, and the paywall stays open.
                                PurchaseAnalytics.logPurchaseEvent(
                                    fromSource, paywallType,
                                    "close_after_start",
                                    "user_cancelled"
                                )

                            } else {
                                // Other errors put the message and code into one string, alongside
                                // the underlying message. No toast is shown and the paywall stays
                                // open.
                                PurchaseAnalytics.logPurchaseFailed(
                                    fromSource, paywallType,
                                    "error_purchasing",
                                    "purchase_error",
                                    "message:${error.message}-code:${error.code}",
                                    error.underlyingErrorMessage
                                )

                                DebugLog.logPlain("REV---purchase err $error")
                            }
                        },
                        onSuccess = { storeTransaction, customerInfo ->
                            ActivityHelper.onPurchaseSuccess(this)

                            val coins = if (sameProduct) 40 else (paywallProduct.coins?.toIntOrNull() ?: 0)
                            DebugLog.logPlain("REV---Starting 3D-trials checkAndSyncCoins with purchasedCoins=$coins")
                            SubscriptionManager.checkAndSyncCoins(
                                context,
                                "sub-packages",
                                coins,
                                onSuccess = { addedCoins ->
                                    this.runOnUiThread {
                                        // UI changes (e.g., toast, analytics, navigation)
                                        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}, COINS Added $addedCoins")
                                        // Moved to the UI thread because the toast and closing the
                                        // paywall touch the UI.
                                        AnalyticsCore.subscriptionStatus = "paid"
                                        // paymentPlan is set only on this path, and it comes from
                                        // the product identifier, not from the chosen offer.
                                        AnalyticsCore.paymentPlan = "BasePlane: ${paywallProduct.identifierId}"
                                        val successMessage = this.getString(R.string.subscribed_successfully_message_with_coins)
                                        UiUtils.showToast(this, successMessage, true)
                                        DebugLog.logPlain("REV---Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
                                        PurchaseAnalytics.logPurchaseSucceeded(
                                            fromSource, paywallType,
                                            "activated_subscription_with_coins",
                                            "purchased_with_coins", paywallProduct.identifierId
                                        )
                                        DebugLog.logKmp("BILLING-> some offer has been subscribed:$fromSource")
                                        // Logged only when coin syncing succeeds; the no-coins
                                        // path below skips this event.
                                        EventLogger.logEvent("app_purchased_single")
                                        // On both outcome paths, status is synced just before the
                                        // paywall closes.
                                        SubscriptionManager.syncSubscriptionStatus()
                                        onPaywallClosed()
                                    }
                                },
                                onError = { errorMsg ->
                                    // Handle error on main thread
                                    this.runOnUiThread {
                                        // A coin sync failure still counts as a successful
                                        // subscription: status becomes paid and the paywall
                                        // closes, and only the toast text and the analytics labels
                                        // differ.
                                        DebugLog.logPlain("REV---checkAndSyncCoins error: $errorMsg")
                                        AnalyticsCore.subscriptionStatus = "paid"
                                        val successMessage = this.getString(R.string.subscribed_successfully_message_no_coins)
                                        UiUtils.showToast(this, successMessage, true)
                                        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
                                        PurchaseAnalytics.logPurchaseSucceeded(
                                            fromSource, paywallType,
                                            "activated_subscription",
                                            "purchased_with_no_coins", paywallProduct.identifierId
                                        )
                                        DebugLog.logKmp("BILLING-> some offer has been subscribed:$fromSource")
                                        SubscriptionManager.syncSubscriptionStatus()
                                        onPaywallClosed()
                                    }
                                }
                            )

                        }
                    )
                }
            }
        } else {
            // Not yet configured, recover from error
            DebugLog.logKmp("purchases are not configured....")
            // Without a configured SDK, the attempt is recorded as a failure before any product
            // lookup.
            PurchaseAnalytics.logPurchaseFailed(
                fromSource, paywallType,
                "error_purchase_start",
                "sdk_not_configured",
                "sdk not configured",
                "sdk is not initialized"
            )
            // Starts configuration but does not retry the purchase, so a later call is needed to
            // buy.
            SubscriptionManager.initPurchases()
            return
        }
    } catch (e: Exception) {
        // Any exception thrown while this body runs is logged and swallowed, so the caller gets no
        // error and no toast is shown.
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
    }


}
