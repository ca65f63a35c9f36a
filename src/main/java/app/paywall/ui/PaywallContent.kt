/*
 * Builds the weekly paywall screen. On each composition it takes the product list from the remote
 * offering when that offering has products, and otherwise fills it from defaults keyed by the
 * activity's paywall type. It then preselects the first product and renders InAppScreen with
 * callbacks bound to the activity. The product list lives in the shared PaywallProducts object, so
 * this composable rewrites global state that the purchase handlers later read.
 */
package app.paywall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.compose.PaywallCloseHandler
import app.dispatch.ActionDispatcher4
import app.dispatch.ActionTask
import app.dispatch.PurchaseClickHandler
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import app.util.OnboardingIntentHelper
import androidx.activity.compose.BackHandler
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity

// Composable content block.
class PaywallContent(
    val activity: InAppWeeklyDarkNoTrialActivity,
    val offerType: String,

    ) {

    @Composable
    operator fun invoke() {
    // remember keeps one derived state across recompositions, and it recomputes only when Compose
    // state read by the provider changes.
    val mainPaywallConfig by remember { derivedStateOf(OfferingProvider() as () -> PaywallConfig?) }

    var isDialogVisible by remember { mutableStateOf(false) }

    DebugLog.logPlain("${activity.paywallType} --> mainPaywallConfig: $mainPaywallConfig")

    if (mainPaywallConfig?.products?.isNotEmpty() == true) {
        // Clearing first replaces the shared list instead of appending to it, so repeated
        // recompositions do not duplicate products.
        PaywallProducts.products.clear()
        PaywallProducts.products.addAll(mainPaywallConfig!!.products!!)
    } else {
        PaywallProducts.populateProducts(activity.paywallType)
    }

    if (PaywallProducts.products.isNotEmpty()) {
        activity.selectedSubscription = PaywallProducts.products[0]

        PaywallProducts.products.forEachIndexed { index, product ->
            if (offerType == "sub") {
                product.amount = product.amount
            } else {
                product.amount = product.amount
            }
        }
    } else {
        // With no products there is nothing to sell, so the paywall activity closes itself.
        activity.finish()
    }

    InAppScreen(
        config = mainPaywallConfig?.main,
        fillDesign = !isDialogVisible,
        onboardingIndex = OnboardingIntentHelper.getOnboardingStage(activity.fromSource),
        onCancel = remember(activity) { ActionDispatcher4(activity, 3) } as (Boolean) -> Unit,
        onRestore = remember(activity) { ActionTask(activity, 3) } as () -> Unit,
        onSelectionOrContinue = remember(activity) { PurchaseClickHandler(activity, 1) } as (Boolean, Int) -> Unit,
    )

    BackHandler(
        onBack = remember(activity) { PaywallCloseHandler(activity, 4) },
    )
}
}
