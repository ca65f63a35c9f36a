/*
 * Composes the app-open paywall for AppOpenFailsPaywallActivity and wires its actions. On each
 * composition it loads the shared PaywallProducts.products list, from the derived config when that
 * has products and from populateProducts otherwise, then makes the first product the activity's
 * selected subscription, or finishes the activity when the list is empty. Cancel, restore and plan
 * selection become callbacks remembered against the activity and go to showPaywallButtons, and a
 * BackHandler replaces the default back action.
 */
package app.paywall5

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.functions.InvokeWithArgAction
import app.functions.PaywallRestoreFunction
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.theme.PaywallActionAdapter
import app.util.DebugLog
import editor.models.FeedbackSupplier
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity

class PaywallScreenContent(
    private val activity: AppOpenFailsPaywallActivity,
    private val planType: String
) {

    @Composable
    operator fun invoke() {

        // Remembered once, so the config (the weekly offering's) is derived on first read and
        // again only when the state it reads changes.
        val mainPaywallConfig = remember { derivedStateOf(PaywallActionAdapter(1) as () -> PaywallConfig?) }
        val isCancelable = remember { mutableStateOf(false) }

        DebugLog.logKmp("A: Weekly --> mainPaywallConfig: ${mainPaywallConfig.value}")

        val productsList = mainPaywallConfig.value?.products
        // The derived config's products win; a null config or an empty product list falls back to
        // populateProducts with the "A: Weekly" tag.
        if (mainPaywallConfig.value != null && !productsList.isNullOrEmpty()) {
            // Clearing first keeps the shared list from growing, since this block runs again on
            // each recomposition.
            PaywallProducts.products.clear()
            PaywallProducts.products.addAll(mainPaywallConfig.value!!.products)

        } else PaywallProducts.populateProducts("A: Weekly")


        //-----------------PLAN BASIC INFO----------------
        //------------------------------------------------
        // Check if the products list is not empty

        if (PaywallProducts.products.isNotEmpty()) {
            // The first product is the default selection before the user picks any plan.
            activity.selectedSubscription = PaywallProducts.products[0]

            PaywallProducts.products.forEachIndexed { index, product ->
                if (planType == "sub") {
                    product.apply {
                        product.amount = product.amount
                    }
                } else {
                    product.apply {
                        product.amount = product.amount
                    }
                }

            }

        } else {
            // An empty list even after the fallback closes the activity instead of showing a
            // paywall with no plans.
            activity.finish()
        }

        //---------------------ACTION FUNCTIONS---------------------
        //--------------------------------------------
        val onCancel = remember(activity) { InvokeWithArgAction(activity, 4) as () -> Unit }
        val onRestore = remember(activity) { PaywallRestoreFunction(activity, 6) as () -> Unit }
        // Plan choice goes straight to the activity's performPurchaseRev with the chosen model.
        val onSelection = remember(activity) {
            { selectedOption: InAppOptionModel ->
                activity.performPurchaseRev(selectedOption)
            }
        }

        //---------------------LAZYCOLUMN---------------------
        //--------------------------------------------

        showPaywallButtons(onCancel = onCancel, onRestore = onRestore, onSelection = onSelection)

        // Back presses go through FeedbackSupplier (it does nothing) instead of the default back
        // behaviour.
        val onCloseClicked = remember { FeedbackSupplier(3) as () -> Unit }

            BackHandler(
                onBack = onCloseClicked
            )


    }

}
