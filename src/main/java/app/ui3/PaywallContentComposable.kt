/*
 * Builds the weekly paywall screen for one activity and fills the shared PaywallProducts.products
 * list before drawing it. If the derived paywall config has a non-empty product list, that list is
 * used. Otherwise the list is filled from PaywallProducts.populateProducts, keyed by the
 * activity's paywall type. PaywallContent reads the same shared list for its price and fine-print
 * text, so the list must be filled before PaywallContent is called. The cancel, restore, continue
 * and back callbacks are remembered per activity.
 */
package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity

import app.inapp.models.PaywallConfig
import app.paywall.ui.OfferingProvider
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import app.util.OnboardingIntentHelper
import app.schedule.DeferredAction
import app.captions.DispatchingLambda
import app.dispatch.SwitchAction2

/**
 * Bound to one activity and a source string, and calling invoke() composes the whole paywall; the
 * constructor's source is separate from activity.source, which decides the close-button style.
 */
class PaywallContentComposable(
    private val activity: InAppWeeklySingleZipoActivity,
    private val source: String
) {
    @Composable
    operator fun invoke() {
        val mainPaywallConfig = remember {
            // derivedStateOf re-runs the cached offering's lookup only when snapshot state read
            // inside it changes.
            derivedStateOf(OfferingProvider() as () -> PaywallConfig?)
        }
        // PaywallContent receives the negation of this flag, so its initial false value reaches
        // PaywallContent as true.
        val showBackButton = remember { mutableStateOf(false) }

        activity.apply {
            DebugLog.logPlain(paywallType + " --> mainPaywallConfig: " + mainPaywallConfig.value)
            // The config's products are used only when the config is non-null and its list is
            // non-empty; for example, a null config or an empty list falls through to
            // populateProducts.
            if (mainPaywallConfig.value != null && mainPaywallConfig.value?.products != null && (mainPaywallConfig.value?.products?.isNotEmpty()
                    ?: false)
            ) {
                // The list is cleared first because this block runs on every recomposition, and
                // addAll alone would pile up duplicate entries.
                PaywallProducts.products.clear()
                PaywallProducts.products.addAll(mainPaywallConfig.value!!.products)
            } else {
                PaywallProducts.populateProducts(paywallType)
            }

            if (PaywallProducts.products.isNotEmpty()) {
                // selectedSubscription always holds the first product.
                selectedSubscription = PaywallProducts.products.get(0)
                PaywallProducts.products.forEach { product ->
                    if (this@PaywallContentComposable.source == "sub") {
                        product.amount = product.amount
                    } else {
                        product.amount = product.amount
                    }
                }
            } else {
                // If neither source yields a product, nothing can be sold, so the activity is
                // closed.
                this.finish()
            }
        }
        PaywallContent(
            mainConfig = mainPaywallConfig.value?.main,
            showBackButton = !showBackButton.value,
            styleNum = OnboardingIntentHelper.getOnboardingStage(activity.source),
            onCancel = remember(activity) { PaywallDismissHandler(activity) },
            onRestore = remember(activity) { DeferredAction(activity, 8) as () -> Unit },
            onSelectionOrContinue = remember(activity) { DispatchingLambda(activity, 2) as (Boolean, Int) -> Unit }
        )

        // Intercepts the system back press so that it runs the remembered action instead of the
        // default back behaviour.
        BackHandler(
            onBack = remember(activity) { SwitchAction2(activity, 6) as () -> Unit }
        )
    }
}
