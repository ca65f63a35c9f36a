/*
 * Reports failed or cancelled purchases to analytics, serving as the onError callback that
 * PurchaseProductHandler passes to the purchase call. Source and paywall type are read from the
 * activity, so each event is attributed to the screen that started the purchase.
 */
package app.paywall8

import analytics.events.PurchaseAnalytics
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import app.util.DebugLog

class PurchaseCallback(private val activity: InAppWeeklySubsActivity) : Function2<PurchasesError, Boolean, Unit> {
    override fun invoke(purchasesError: PurchasesError, cancelled: Boolean) {
        // A user cancel is logged as an ordinary purchase event, not as a failure.
        if (cancelled) {
            PurchaseAnalytics.logPurchaseEvent(
                activity.fromSource,
                activity.paywallType,
                "close_after_start",
                "user_cancelled"
            )
        } else {
            DebugLog.logPlain("purchase error $purchasesError")

            // The error's message and code are packed into one text field, and the underlying
            // store message is passed separately.
            PurchaseAnalytics.logPurchaseFailed(
                activity.fromSource,
                activity.paywallType,
                "error_purchasing",
                "purchase_error",
                "message:${purchasesError.message}-code:${purchasesError.code}",
                purchasesError.underlyingErrorMessage
            )
        }
    }
}
