/*
 * Builds the slider paywall screen as a hand-written composable function object, where invoke
 * either skips the group or runs the screen lambda. The screen fills the shared
 * PaywallProducts.products list from the remote paywall config, or from a fallback keyed by
 * paywall type, then preselects the first entry on the activity and finishes the activity when the
 * list is empty. It passes dismiss, close and purchase callbacks to SelectionDialog. A purchase
 * runs in the activity's lifecycle scope through RevenueCat, and on success it hands off to
 * SuccessWithCoinsRunnable or SuccessNoCoinsRunnable depending on the coin sync result. A system
 * back press is consumed and does nothing.
 */
package app.ui.sections

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.inapp.models.PaywallConfig
import app.theme.PaywallActionAdapter
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import androidx.activity.compose.BackHandler
import app.util.DebugLog
import app.util.OnboardingIntentHelper
import app.util.UiUtils
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity
import kotlinx.coroutines.launch

/**
 * Holds the hosting activity, whose source, paywallType and selectedSubscription the callbacks
 * read and write, and the entry point string; the object itself is the composable, usable wherever
 * a (Composer, Int) -> Unit is expected.
 */
class SliderScreenContent(
    private val activity: InAppWeeklySliderNoTrialActivity,
    private val entryPoint: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no change; only then, and
        // only if the composer is skipping, is the previous output reused through skipToGroupEnd,
        // otherwise the screen is composed again.
        if ((changed and 3) != 2 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (screen as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Every composition pass rewrites the shared product list and the activity's selection, so
     * these side effects repeat whenever the derived config or the checked flag changes.
     */
    private val screen: @Composable () -> Unit = {
            val mainPaywallConfig by remember { derivedStateOf(PaywallActionAdapter(3) as () -> PaywallConfig?) }
            var checked by remember { mutableStateOf(false) }

            DebugLog.logPlain(activity.paywallType + " --> mainPaywallConfig: " + mainPaywallConfig)
            val prod = mainPaywallConfig?.products.takeIf { !it.isNullOrEmpty() }

            if (prod != null) {
                // Replaces the shared list wholesale so products from an earlier pass do not
                // linger; the non-null assertion holds because prod is non-null only when the
                // config's products are non-empty.
                with(PaywallProducts.products) {
                    clear()
                    addAll(mainPaywallConfig!!.products)
                }
            } else {
                // Fallback when the config is null or lists no products: the shared list is filled
                // according to the activity's paywall type.
                PaywallProducts.populateProducts(activity.paywallType)
            }

            if (PaywallProducts.products.isNotEmpty()) {
                // The first product stays the default selection until onPurchase overwrites it
                // with the tapped index.
                activity.selectedSubscription = PaywallProducts.products[0]
                for (subscription in PaywallProducts.products) {
                    if (entryPoint == "sub") subscription.amount = subscription.amount
                    else subscription.amount = subscription.amount
                }
            } else {
                // With no products there is nothing to sell, so the activity is closed; the rest
                // of this pass still runs and builds the dialog.
                activity.finish()
            }
            val main = mainPaywallConfig?.main
            val check = !checked
            val stand = OnboardingIntentHelper.getOnboardingStage(activity.source)
            val onItemClicked = { state: Boolean ->
                EventLogger.logEvent("premium_ob_crossed")
                if ( activity.source == "dashboard_gift"
                    || activity.source == "settings"
                    || activity.source  == "settings_premium") {
                // Users who came from the dashboard gift or settings go back to where they came
                // from; every other source continues the app flow through routeAfterPaywall.
                activity.finish()
                } else {
                    if (!Remotes.isRewardPending) {
                        activity.routeAfterPaywall()
                    } else {
                        activity.routeAfterPaywall()
                    }
                }
            }
            val onCloseClick = {
                activity.finish()
            }
            val onPurchase = { state: Boolean, index: Int ->
                activity.selectedSubscription = PaywallProducts.products[index]

                if (state) {
                    // Only a state of true starts a purchase; with false the tap just changes the
                    // selected product.
                    EventLogger.logEvent("premium_ob_continue")

                    PurchaseAnalytics.logPurchaseEvent(
                        activity.source,
                        activity.paywallType,
                        "purchase_start",
                        "purchasing"
                    )

                    // Captured before launching so the coroutine and every later callback use the
                    // product chosen at tap time, even if the selection changes meanwhile.
                    val purchaseOption = activity.selectedSubscription
                    // The coroutine is bound to the activity lifecycle and is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        try {

                            // Reading isConfigured is guarded on its own; if it throws, the whole
                            // launch is abandoned after logging.
                            val configured = try {
                                Purchases.isConfigured
                            } catch (e: Exception) {
                                DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
                                return@launch
                            }

                            if (configured) {
                                // Asynchronous lookup by the option's identifier; a null product
                                // ends the flow without any message to the user.
                                SubscriptionManager.fetchStoreProduct(purchaseOption.identifierId) { product ->
                                    if (product != null) {

                                        val basePlan = product.subscriptionOptions?.basePlan
                                        // A product without a base plan cannot be bought, so the
                                        // user sees a toast and the lookup callback returns.
                                        if (basePlan == null) {
                                            UiUtils.showToastById(activity, R.string.could_not_load_plan)
                                            return@fetchStoreProduct
                                        }

                                        DebugLog.logPlain("REV---Preparing PurchaseParams for ${basePlan.id}")

                                        val params = PurchaseParams.Builder(activity, basePlan).build()

                                        // On success the option's coins string is parsed, so "100"
                                        // gives 100 and a null or non-numeric value gives 0; that
                                        // count goes to checkAndSyncCoins, whose success runs
                                        // SuccessWithCoinsRunnable and whose error runs
                                        // SuccessNoCoinsRunnable.
                                        Purchases.sharedInstance.purchaseWith(
                                            params,
                                            onError = { error, userCancelled ->
                                                if (userCancelled) {
                                                    // A cancellation by the user is recorded as a close
                                                    // after start, not as a failure.
                                                    PurchaseAnalytics.logPurchaseEvent(
                                                        activity.source, activity.paywallType,
                                                        "close_after_start",
                                                        "user_cancelled"
                                                    )
                                                } else {
                                                    // Any other error records its message, code and
                                                    // underlying message for analytics.
                                                    PurchaseAnalytics.logPurchaseFailed(
                                                        activity.source, activity.paywallType,
                                                        "error" + "_purchasing",
                                                        "purchase_error",
                                                        "message:" + error.message + "-code:" + error.code,
                                                        error.underlyingErrorMessage
                                                    )
                                                    DebugLog.logPlain("REV---purchase err $error")
                                                }
                                            },
                                            onSuccess = { _, customerInfo ->
                                                val purchasedCoins = purchaseOption.coins?.toIntOrNull() ?: 0
                                                DebugLog.logPlain("REV---Starting Slider checkAndSyncCoins with purchasedCoins=$purchasedCoins")

                                                // Both outcomes of the coin sync complete the subscription
                                                SubscriptionManager.checkAndSyncCoins(
                                                    activity,
                                                    "sub-packages",
                                                    purchasedCoins,
                                                    onSuccess = { coinsAdded ->
                                                        SuccessWithCoinsRunnable(customerInfo, coinsAdded, purchaseOption, activity).run()
                                                    },
                                                    onError = { errorMessage ->
                                                        SuccessNoCoinsRunnable(errorMessage, activity, customerInfo, purchaseOption).run()
                                                    })
                                            },
                                        )
                                    }
                                }
                            } else {
                                // When the SDK is not ready, the failure is recorded and
                                // initialisation is started; this tap is not retried, so the user
                                // must tap again.
                                DebugLog.logKmp("purchases are not configured....")
                                PurchaseAnalytics.logPurchaseFailed(
                                    activity.source, activity.paywallType,
                                    "error_purchase_start",
                                    "sdk_not_configured", "sdk not configured", "sdk is not initialized"
                                )
                                SubscriptionManager.initPurchases()
                            }
                        } catch (e: Exception) {
                            // Catches anything else thrown while starting the purchase so the
                            // coroutine does not crash; the user sees nothing.
                            DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
                        }
                    }
                }
            }

            val doNothing = {}

            SelectionDialog(
                main,
                check,
                stand,
                onItemClicked,
                onCloseClick,
                onPurchase,
            )

            BackHandler(onBack = doNothing)
    }
}
