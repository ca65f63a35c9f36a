/*
 * Sends "permission_event" recording where a permission was requested from and whether it was
 * granted, along with the shared user state from AnalyticsCore.
 */
package analytics.events

import android.os.Bundle

object PermissionEvents {
    fun logPermissionResult(permissionCalledFrom: String, isGranted: Boolean) {
        val params = Bundle().apply {
            putString("controller", permissionCalledFrom)
            // The result goes under temp_name as one of two fixed strings, not as a boolean.
            putString("temp_name", if (isGranted) "permissions_allowed" else "permissions_not_allowed")
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("permission_event", AnalyticsCore.bundleToJson(params))
    }
}
