/*
 * Reports a failed store purchase to analytics, keeping a user cancel apart from a real error.
 */
package app.norrilin.ui

import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.revenuecat.purchases.PurchasesError
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

object PurchaseCallbacks {

    fun onPurchaseError(activity: NorriLinActivity, error: PurchasesError, userCancelled: Boolean) {
        // A cancel logs only a `close_after_start` event. Any other error is debug-logged and then
        // sent as a failure with message and code joined, such as "message:X-code:Y", plus the
        // underlying message.
        if (userCancelled) {
            "User cancelled"
            PurchaseAnalytics.logPurchaseEvent(activity.fromSource, activity.paywallType, "close_after_start", "user_cancelled")
        } else {
            DebugLog.logPlain("purchase error $error")
            PurchaseAnalytics.logPurchaseFailed(
                activity.fromSource, activity.paywallType, "error_purchasing", "purchase_error",
                "message:" + error.message + "-code:" + error.code, error.underlyingErrorMessage
            )
        }
    }
}
