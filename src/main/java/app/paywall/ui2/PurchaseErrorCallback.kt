/*
 * Reports a failed or abandoned store purchase to analytics, tagged with the activity's source and
 * paywall type; purchaseWith in PurchaseProductCallback takes it as its onError handler.
 */
package app.paywall.ui2

import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity

class PurchaseErrorCallback(
    private val activity: InAppWeeklyUpFrontSubsActivity,
) : Function2<PurchasesError, Boolean, Unit> {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        // A cancel by the user is recorded as a close after the purchase started, not as a
        // failure.
        if (userCancelled) {
            DebugLog.log("User cancelled")
            PurchaseAnalytics.logPurchaseEvent(
                activity.fromSource,
                activity.paywallType,
                "close_after_start",
                "user_cancelled",
            )
        } else {
            DebugLog.logPlain("purchase error $error")
            // For real failures, the store message and code are joined into one detail field, and
            // the underlying message is sent beside it.
            PurchaseAnalytics.logPurchaseFailed(
                activity.fromSource,
                activity.paywallType,
                "error_purchasing",
                "purchase_error",
                "message:${error.message}-code:${error.code}",
                error.underlyingErrorMessage,
            )
        }
    }
}
