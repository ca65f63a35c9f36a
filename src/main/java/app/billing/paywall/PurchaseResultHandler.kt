/*
 * Handles a failed or cancelled purchase for the paywall activity by sending analytics tagged with
 * the activity's source and paywall type.
 */
package app.billing.paywall

import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity

class PurchaseResultHandler(
    private val activity: InAppIntroSubsActivity,
) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        val host = activity
        // A user cancel is logged as close_after_start with user_cancelled, not as a failure.
        if (userCancelled) {
            "User cancelled"
            PurchaseAnalytics.logPurchaseEvent(host.source, host.paywallType, "close_after_start", "user_cancelled")
        } else {
            DebugLog.logPlain("purchase error $error")
            // Other errors are logged as purchase failures with a detail string shaped like
            // message:<text>-code:<code>, plus the underlying error message.
            PurchaseAnalytics.logPurchaseFailed(
                host.source,
                host.paywallType,
                "error_purchasing",
                "purchase_error",
                "message:${error.message}-code:${error.code}",
                error.underlyingErrorMessage,
            )
        }
    }
}
