/*
 * Runs one deferred action on target, chosen by kind, and returns its result. Kind 0 schedules the
 * incomplete-project notification for a Context, kind 6 performs a back press on an
 * AutoCutsActivity, and any other kind restores purchases from the weekly paywall. Target must be
 * of the type its kind expects, or the cast throws ClassCastException.
 */
package app.schedule

import analytics.events.PurchaseAnalytics
import android.content.Context
import app.purchase.SubscriptionManager
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity

class DeferredAction(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> NotificationHelper.scheduleNotification(target as Context, "notif_incomplete_project")
            6 -> {
                val activity = target as AutoCutsActivity
                // Going through the dispatcher lets registered back callbacks handle the press
                // before the default behavior.
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            // Kind 4 (the onboarding ViralNode's next click) waits on onboarding/, out of the build.
            else -> {
                // Restore purchases from the weekly paywall
                val activity = target as InAppWeeklySingleZipoActivity

                SubscriptionManager.syncSubscriptionStatus()

                PurchaseAnalytics.logPurchaseEvent(activity.source, activity.paywallType, "restore_payments", "restoring")
                UiUtils.showToastById(activity, R.string.restoring_please_wait)
                activity.routeAfterPaywall()
                Unit
            }
        }
    }
}
