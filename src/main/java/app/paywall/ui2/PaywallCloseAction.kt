package app.paywall.ui2

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity

/**
 * The up-front paywall's close control: opened from the dashboard gift or settings it only
 * finishes; from anywhere else the flow it was opened from continues (routeAfterPaywall).
 */
class PaywallCloseAction(
    private val activity: InAppWeeklyUpFrontSubsActivity
) : (Boolean) -> Unit {
    override fun invoke(purchaseDialogVisible: Boolean) {
        if (activity.fromSource == "dashboard_gift" || activity.fromSource == "settings" || activity.fromSource == "settings_premium") {
            activity.finish()
        } else {
            activity.routeAfterPaywall()
        }
    }
}
