package app.dispatch

import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.paywall5.PurchaseSuccessHandler
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith

/**
 * The app-open paywall's store lookup result (app.paywall5.PerformPurchaseRevCoroutine passes kind
 * 1): buys the fetched product from the activity. A failed purchase is logged as a user's
 * cancel or as an error; a completed one goes to PurchaseSuccessHandler.
 */
class AppOpenPurchaseHandler(
    val kind: Int,
    val activity: AppOpenFailsPaywallActivity,
    val option: InAppOptionModel
) : (StoreProduct?) -> Unit {
    override fun invoke(product: StoreProduct?) {
        if (product == null) return
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, product).build(),
            onError = { error, userCancelled ->
                if (userCancelled) {
                    PurchaseAnalytics.logPurchaseEvent(activity.placement, activity.paywallType, "close_after_start", "user_cancelled")
                } else {
                    DebugLog.logPlain("purchase error $error")
                    PurchaseAnalytics.logPurchaseFailed(
                        activity.placement, activity.paywallType, "error_purchasing", "purchase_error",
                        "message:" + error.message + "-code:" + error.code, error.underlyingErrorMessage
                    )
                }
            },
            onSuccess = PurchaseSuccessHandler(option, activity)
        )
    }
}
