package app.schedule

import analytics.events.PurchaseAnalytics
import android.content.Context
import app.providers.EmbeddingComponentProvider
import app.purchase.SubscriptionManager
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import java.lang.reflect.Modifier
import onboarding.ViralNode
import yads.bx2
import yads.gh2
import yads.rl2

/**
 * kind selects the call made on target, and target must have the type that branch casts to, or
 * invoke throws ClassCastException.
 */
class DeferredAction(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> NotificationHelper.scheduleNotification(target as Context, "notif_incomplete_project")
            1 -> bx2.H1(target as bx2)
            2 -> gh2.a(target as Function0<*>)
            3 -> rl2.d(target as rl2)
            // getMethod finds only public methods and throws NoSuchMethodException when none has
            // this name.
            5 -> Modifier.isPublic((target as EmbeddingComponentProvider).componentClass().getMethod("clearEmbeddedActivityWindowInfoCallback").modifiers)
            6 -> {
                val activity = target as AutoCutsActivity
                activity.onBackPressedDispatcher.c.a()
                // Returns Unit so this branch still yields a value for Any?.
                Unit
            }
            7 -> ServiceProvider.B0(target as ServicesRegistry)
            // Calls the node's onNextClick and returns its result.
            4 -> ((target as ViralNode).onNextClick)()
            else -> {
                // Restore purchases from the weekly paywall
                val activity = target as InAppWeeklySingleZipoActivity

                // Any kind not listed above runs the restore flow, which ends by leaving the
                // paywall.
                SubscriptionManager.syncSubscriptionStatus()

                PurchaseAnalytics.logPurchaseEvent(activity.source, activity.paywallType, "restore_payments", "restoring")
                UiUtils.showToastById(activity, R.string.restoring_please_wait)
                activity.routeAfterPaywall()
                Unit
            }
        }
    }
}
