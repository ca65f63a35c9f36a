/*
 * Error callback given to purchaseWith. It separates a user cancellation from a real failure and
 * logs a different analytics event for each.
 */
package app.paywall7

import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity

internal class PurchaseErrorHandler(val activity1: InAppYearlyTrialActivity) : Function2<PurchasesError, Boolean, Unit> {
    override fun invoke(purchasesError: PurchasesError, userCancelled: Boolean) {
        val activity2 = activity1
        if (userCancelled) {
            PurchaseAnalytics.logPurchaseEvent(
                activity2.source,
                activity2.paywallType,
                "close_after_start",
                "user_cancelled"
            )
        } else {
            // The message and code are joined into one detail string, such as
            // "message:<message>-code:<code>".
            PurchaseAnalytics.logPurchaseFailed(
                activity2.source,
                activity2.paywallType,
                "error_purchasing",
                "purchase_error",
                "message:" + purchasesError.message + "-code:" + purchasesError.code,
                purchasesError.underlyingErrorMessage
            )
            // Only real failures are written to the debug log; cancellations are logged to
            // analytics alone.
            DebugLog.logKmp("purchase error $purchasesError")
        }
    }
}
