package analytics.events

import android.os.Bundle
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

/**
 * Builds the payload for "rc_purchasing_event". Caller text is lowercased, except screen_status
 * and purchased_bundle, which are sent exactly as passed.
 */
object PurchaseAnalytics {

    val ignoredUserActions = setOf(
        "close_after_start",
        "premium_screen_backpress",
        "close_normally"
    )

    /**
     * @param purchasingScreen It is the screen from where the premium screen is opened
     * @param paywallType It is the premium screen type
     * @param userAction It is the button user clicks
     * @param screenStatus This is the status for each of the paywall type
     * */
    @JvmStatic
    fun logPurchaseEvent(
        purchasingScreen: String,
        paywallType: String,
        userAction: String,
        screenStatus: String
    ) {
        // A paywall open is logged only as a "paywall" screen view and never as a purchasing
        // event. The match ignores case.
        if (userAction.lowercase() == "paywall_open") {
            AnalyticsCore.logViewScreen("paywall")
            return
        }

        // Close and back-press actions send no event at all. The set holds lowercase values, so
        // the lowercased action matches in any case.
        if (ignoredUserActions.contains(userAction.lowercase())) {
            return
        }

        val context = AppClass.getAppContext()
        // Flag 0 asks for no extra package data, because only versionName is read.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val purchaseEventParam: Bundle = Bundle().apply {
            putString("purchasing_from", purchasingScreen.lowercase())
            putString("paywall_type", paywallType.lowercase())
            putString("user_action", userAction.lowercase())
            putString("screen_status", screenStatus)
            // versionName can be null, so a placeholder keeps the key present in every event.
            putString(
                "app_version_name",
                packageInfo.versionName ?: "not_available"
            )
            // These user-state fields are read when the event is logged, so they reflect the state
            // at that moment.
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }

        AnalyticsTracker.tracker.trackEvent("rc_purchasing_event", AnalyticsCore.bundleToJson(purchaseEventParam) )
    }

    /**
     * @param purchasingScreen It is the screen from where the premium screen is opened
     * @param paywallType It is the premium screen type
     * @param userAction It is the button user clicks
     * @param screenStatus This is the status for each of the paywall type
     * @param errorCodeMessage this is the message shown when purchase fails
     * */

    @JvmStatic
    fun logPurchaseFailed(
        purchasingScreen: String,
        paywallType: String,
        userAction: String,
        screenStatus: String,
        errorCodeMessage: String?,
        errorDetail: String?
    ) {
        val context = AppClass.getAppContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val purchaseEventParam: Bundle = Bundle().apply {
            putString("purchasing_from", purchasingScreen.lowercase())
            putString("paywall_type", paywallType.lowercase())
            putString("user_action", userAction.lowercase())
            putString("screen_status", screenStatus)
            // A null message or detail falls back to a fixed placeholder, so both keys always
            // appear.
            putString(
                "error_code_message",
                errorCodeMessage?.lowercase() ?: "error"

            )
            putString(
                "error_detail",
                errorDetail?.lowercase() ?: "no_details"
            )
            // Failures and successes share one event name, and this field tells them apart.
            putString("purchase_status", "fail")
            putString(
                "app_version_name",
                packageInfo.versionName ?: "not_available"
            )
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.trackEvent("rc_purchasing_event",AnalyticsCore.bundleToJson(purchaseEventParam))
    }

    /**
     * @param purchasingScreen It is the screen from where the premium screen is opened
     * @param paywallType It is the premium screen type
     * @param userAction It is the button user clicks
     * @param screenStatus This is the status for each of the paywall type
     * */

    @JvmStatic
    fun logPurchaseSucceeded(
        purchasingScreen: String,
        paywallType: String,
        userAction: String,
        screenStatus: String,
        purchasedBundle: String
    ) {
        val context = AppClass.getAppContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val purchaseEventParam: Bundle = Bundle().apply {
            putString("purchasing_from", purchasingScreen.lowercase())
            putString("paywall_type", paywallType.lowercase())
            putString("user_action", userAction.lowercase())
            putString("screen_status", screenStatus)
            putString("purchase_status", "purchased")
            putString("purchased_bundle", purchasedBundle)
            putString(
                "app_version_name",
                packageInfo.versionName ?: "not_available"
            )
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        // "buy-ai-coins", in any case, gets its own event name. Every other success shares
        // "rc_purchasing_event" with failures.
        val event =
            if (userAction.lowercase() == "buy-ai-coins") {
                "ai_coins_purchased"
            } else
                "rc_purchasing_event"
        AnalyticsTracker.tracker.trackEvent(event,AnalyticsCore.bundleToJson(purchaseEventParam) )
    }
}
