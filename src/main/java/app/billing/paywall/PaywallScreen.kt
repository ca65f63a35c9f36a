/*
 * Builds the paywall for the host activity. It resolves the main paywall config through a derived
 * state and syncs the shared PaywallProducts.products list from it. It then makes the first
 * product the host's selected subscription and renders PaywallContent with callbacks bound to the
 * host. If the list is empty after syncing, the host activity is finished. System back presses are
 * routed to a remembered handler.
 */
package app.billing.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import app.actions.SelectionOrContinueAction
import app.inapp.models.PaywallConfig
import app.dashboard.ui.MultiTargetAction
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity
import editor.models.FeedbackSupplier
import editor.models.IntroSubsSupplier

class PaywallScreen(
    private val host: InAppIntroSubsActivity,
    private val paywallType: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val paywallProducts = PaywallProducts.products
        // Remembered once, so the same derived state is reused and recomputes only when state it
        // reads changes.
        val mainPaywallConfig = remember { derivedStateOf(IntroSubsSupplier(4) as () -> PaywallConfig?) }
        val isBusy = remember { mutableStateOf(false) }
        // Runs on every composition and logs the config as currently resolved.
        DebugLog.logPlain("${host.paywallType} --> mainPaywallConfig: ${mainPaywallConfig.value}")
        val products = mainPaywallConfig.value?.products
        // This runs during composition, so the shared PaywallProducts.products list is reset on
        // each recomposition.
        if (products.isNullOrEmpty()) {
            // With no config products, the list is left to populateProducts for host.paywallType;
            // otherwise its contents are replaced by the config's products.
            PaywallProducts.populateProducts(host.paywallType)
        } else {
            paywallProducts.clear()
            paywallProducts.addAll(mainPaywallConfig.value!!.products)
        }
        // The first product becomes the default selection, and an empty list finishes the host
        // instead.
        if (paywallProducts.isNotEmpty()) {
            val paywallProduct = paywallProducts[0]
            host.selectedSubscription = paywallProduct
            paywallProducts.forEachIndexed { _, productItem ->
                if (paywallType == "sub") productItem.amount = productItem.amount
                else productItem.amount = productItem.amount
            }
        } else {
            host.finish()
        }
        val config = mainPaywallConfig.value?.main
        val enabled = !isBusy.value
        // Kind 0 ignores its argument and finishes the host for the dashboard_gift, settings and
        // settings_premium sources; otherwise it calls handleDismiss. Remembering per host keeps
        // the callbacks stable, so PaywallContent's remember keys don't change between
        // recompositions.
        val onCancel = remember(host) { ActionCallback(host, 0) }
        val onRestore = remember(host) { MultiTargetAction(host, 5) as () -> Unit }
        val onSelectionOrContinue = remember(host) { SelectionOrContinueAction(host, 1) }
        PaywallContent(
            config = config,
            enabled = enabled,
            onCancel = onCancel,
            onRestore = onRestore,
            onSelectionOrContinue = onSelectionOrContinue,
        )
        val onRefresh = remember { FeedbackSupplier(3) }
        // BackHandler is enabled by default, so system back calls this handler instead of the
        // default back behaviour.
        BackHandler(onBack = onRefresh as () -> Unit)
    }
}
