/*
 * logThemeUpdate reports the current theme as "dark" or "light" with the shared user fields under
 * "theme_update". chainWithHandler is unrelated to analytics and only sets a hover pointer icon on
 * the given modifier.
 */
package analytics.events

import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import app.ui.theme.AppTheme

/**
 * AppTheme.isDarkTheme is read at call time, so the logged value is whatever the flag holds when
 * this runs.
 */
fun logThemeUpdate() {
    Bundle().apply {
        putString("user_action", "theme_update")
        putString(
            "theme_update", if (AppTheme.isDarkTheme) {
                "dark"
            } else {
                "light"
            }
        )
        putString("user_category", AnalyticsCore.userCategory)
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)
    }.also { AnalyticsTracker.tracker.trackEvent("theme_update", AnalyticsCore.bundleToJson(it)) }
}

fun chainWithHandler(modifier: Modifier, handler: PointerIcon): Modifier =
    modifier.pointerHoverIcon(handler)
