package app.paywall4

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch.TaskRunner
import app.inapp.models.PaywallProducts
import app.util.OnboardingIntentHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity

/**
 * The single-plan weekly paywall: the products of the activity's paywall type, the first one
 * selected, and PaywallScreen drawing them. Closing or restoring both leave through the
 * activity's onPaywallClosed; back goes to the activity's back-press task (TaskRunner kind 3).
 */
@Composable
fun Paywall4Content(activity: InAppWeeklySingle3DTrialActivity, feat: String) {
    remember(activity.paywallType) { PaywallProducts.populateProducts(activity.paywallType) }
    // With no products at all, the paywall closes itself.
    if (PaywallProducts.products.isEmpty()) {
        activity.finish()
        return
    }
    activity.selectedSubscription = PaywallProducts.products[0]
    val backPress = remember(activity) { TaskRunner(activity, 3) }
    BackHandler { backPress() }
    PaywallScreen(
        obConfig = null,
        showDetails = feat.isNotEmpty(),
        selectedPlanIndex = OnboardingIntentHelper.getOnboardingStage(activity.fromSource),
        onCancel = remember(activity) { { _: Boolean -> activity.onPaywallClosed() } },
        onRestore = remember(activity) { { activity.onPaywallClosed() } },
        onSelectionOrContinue = remember(activity) { SubscriptionSelectedCallback(activity) },
    )
}
