/*
 * Extends the weekly slider trial activity with the paywall's Compose content: it fills the shared
 * PaywallProducts.products list, picks a default plan and hands callbacks to SelectionContent.
 * Products come from the remembered config when it lists any, otherwise from populateProducts for
 * the activity's paywallType. The list is rebuilt on every recomposition, and SubscriptionSelected
 * later reads it by index, so its order decides which plan each index buys.
 */
package paywall

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.dispatch.WeeklyTrialAction
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.preview.ActionRunner
import app.preview.LazyAction
import app.util.DebugLog
import app.util.OnboardingIntentHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

@Composable
fun InAppWeeklySliderTrialActivity.PaywallContent(from: String) {
    val mainPaywallConfig by remember {
        derivedStateOf(UniqueTrialOfferLambda() as () -> PaywallConfig?)
    }

    var isFreeSelected by remember {
        mutableStateOf(false)
    }

    DebugLog.logPlain("${this.paywallType} --> mainPaywallConfig: ${mainPaywallConfig}")


    if (mainPaywallConfig?.products == null || mainPaywallConfig?.products!!.isEmpty()) {

        PaywallProducts.populateProducts(this.paywallType)

    } else {

        // Clearing first stops repeated recompositions from appending the config's products again,
        // so the list holds exactly the config's entries.
        PaywallProducts.products.clear()
        PaywallProducts.products.addAll(mainPaywallConfig?.products!!)

    }

    if (PaywallProducts.products.isNotEmpty()) {

        // The first product is the default selection until SubscriptionSelected replaces it.
        selectedSubscription = PaywallProducts.products[0]
        PaywallProducts.products.forEachIndexed { index, inAppOptionModel ->

            if (from == "sub") {
                inAppOptionModel.amount = inAppOptionModel.amount
            } else {
                inAppOptionModel.amount = inAppOptionModel.amount
            }

        }
    } else {
        // An empty list after both filling paths ends the activity instead of showing a paywall
        // with no plans.
        finish()
    }

    val pr = mainPaywallConfig?.main
    val isPurchaseEnabled = !isFreeSelected
    val h = OnboardingIntentHelper.getOnboardingStage(source)
    // Callbacks are remembered per activity so recomposition does not hand new instances to
    // SelectionContent.
    SelectionContent(
        pr,
        isPurchaseEnabled,
        h,
        remember(this) { WeeklyTrialAction(this, 1) },
        remember(this) { LazyAction(this, 5) },
        remember(this) { SubscriptionSelected(this) }
    )


    // Back presses go to ActionRunner, remembered per activity like the callbacks above.
    BackHandler(
        onBack = remember(this) { ActionRunner(this, 5) as () -> Unit }
    )

}
