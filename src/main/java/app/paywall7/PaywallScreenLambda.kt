/*
 * Composable body of the paywall screen. It chooses the product list, preselects the first product
 * on the activity and renders PaywallScreen.PaywallContent with close, restore and selection
 * callbacks. Products come from the config supplied by AppValueSupplier(3) when it has any;
 * otherwise PaywallProducts.populateProducts fills the shared list for the activity's paywallType.
 * If the list is still empty, the activity finishes.
 */
package app.paywall7

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dispatch.DispatchAction5
import app.dispatch.SwitchTrialSupplier
import app.language.selection.ActionLambda
import app.providers.AppValueSupplier
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity
import app.util.DebugLog
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts

internal class PaywallScreenLambda(
    val activity: InAppYearlyTrialActivity,
    val source: String
) {
    @Composable
    operator fun invoke() {
            // derivedStateOf is remembered once, so the config is read again when any state it
            // reads changes, not on every recomposition.
            val mutableStateOf = remember { derivedStateOf(AppValueSupplier(3) as () -> PaywallConfig?) }
            // Nothing here sets this to true, so enabled stays true.
            val mutableStateOf2 = remember { mutableStateOf(false) }
            DebugLog.logPlain(activity.paywallType + " --> mainPaywallConfig: " + mutableStateOf.value)
            if (mutableStateOf.value == null || mutableStateOf.value!!.products.isEmpty()
            ) {
                PaywallProducts.populateProducts(activity.paywallType)
            } else {
                // The shared list is cleared first so the config's products replace the old
                // entries instead of being appended to them.
                PaywallProducts.products.clear()
                PaywallProducts.products.addAll(mutableStateOf.value!!.products)
            }
            val products = PaywallProducts.products

            if (!products.isEmpty()) {
                // On every recomposition that reaches this line, the first product becomes the
                // default selection.
                activity.selectedSubscription = products[0]
                for (product in products) {
                    if (source == "sub") {
                        product.amount = product.amount
                    } else {
                        product.amount = product.amount
                    }
                }
            } else {
                activity.finish()
            }

            val paywallConfig: PaywallConfig? = mutableStateOf.value
            val mainConfig = if (paywallConfig != null) paywallConfig.main else null
            val enabled = !mutableStateOf2.value
            // Rebuilt only when the activity changes, so PaywallContent keeps the same callbacks:
            // close, restore, and the PurchaseSelectionHandler, which takes (purchase, index,
            // useDefaultOffer).
            val onCancel = remember(activity) { ActionLambda(activity, 3) }
            val onRestore = remember(activity) { DispatchAction5(activity, 2) as () -> Unit }
            val onSelection = remember(activity) { PurchaseSelectionHandler(activity) }
            PaywallScreen.PaywallContent(mainConfig, enabled, onCancel, onRestore, onSelection)

            // Back does nothing on this paywall (SwitchTrialSupplier's kind 2 only returns).
            BackHandler(onBack = remember { SwitchTrialSupplier(2) as () -> Unit })
    }
}
