/*
 * Receives RevenueCat purchase failures and reports them through PurchaseAnalytics, tagged with
 * the activity's source and paywall type. A user cancellation is recorded as a close event without
 * any error details. Every other failure is logged with the error's message, code and underlying
 * message. Nothing is shown to the user in either case.
 */
package app.ui3

import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity

import analytics.events.PurchaseAnalytics
import app.util.DebugLog

class PurchaseErrorHandler(
    private val activity: InAppWeeklySingleZipoActivity
) : (PurchasesError, Boolean) -> Unit {
    /**
     * userCancelled is checked before the error, so a cancellation is never counted as a failed
     * purchase.
     */
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        activity.also { baseActivity ->


            if (userCancelled) {
                DebugLog.log("User cancelled")
                PurchaseAnalytics.logPurchaseEvent(
                    baseActivity.source,
                    baseActivity.paywallType,
                    "close_after_start",
                    "user_cancelled"
                )
            } else {
                // The detail string joins the message and the code; for a message "Store problem"
                // and code StoreProblemError it reads "message:Store
                // problem-code:StoreProblemError".
                PurchaseAnalytics.logPurchaseFailed(
                    baseActivity.source,
                    baseActivity.paywallType,
                    "error_purchasing",
                    "purchase_error",
                    "message:" + error.message + "-code:" + error.code,
                    error.underlyingErrorMessage
                )

                DebugLog.logPlain("REV---purchase err $error")
            }
        }
    }
}
