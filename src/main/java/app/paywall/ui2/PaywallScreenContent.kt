package app.paywall.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import app.theme.PaywallActionAdapter
import androidx.activity.compose.BackHandler
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity

@Suppress("UNCHECKED_CAST")
@Composable
fun PaywallScreenContent(
    activity: InAppWeeklyUpFrontSubsActivity,
    subType: String,
) {
    // Remembered so every recomposition reads the same derived state instead of building a new
    // one.
    val mainPaywallConfig = remember { derivedStateOf(PaywallActionAdapter(1) as () -> PaywallConfig?) }
    val isProcessing = remember { mutableStateOf(false) }
    DebugLog.logPlain(activity.paywallType + " --> mainPaywallConfig: " + mainPaywallConfig.value.toString())
    // Falls back to the default product list when the config brings none.
    if (mainPaywallConfig.value?.products.isNullOrEmpty()) {
        PaywallProducts.populateProducts(activity.paywallType)
    } else {
        // Cleared first so the shared list holds exactly the config's products, with nothing left
        // over from an earlier run.
        PaywallProducts.products.clear()
        PaywallProducts.products.addAll(mainPaywallConfig.value!!.products)
    }
    val products = PaywallProducts.products
    // Pre-selects the first product; closes the paywall when there is nothing to offer.
    if (products.isNotEmpty()) {
        // The first product is the default pick, so index 0 in the shared list is selected until
        // the user chooses another.
        activity.selectedSubscription = products[0]
        products.forEachIndexed { _, option ->
            if (subType == "sub") {
                option.amount = option.amount
            } else {
                option.amount = option.amount
            }
        }
    } else {
        activity.finish()
    }
    // Buttons are enabled only while isProcessing is false.
    PaywallScreen(
        mainPaywallConfig.value?.main,
        !isProcessing.value,
        remember(activity) { PaywallCloseAction(activity) },
        // No restore action of the tree takes this paywall, and its screen shows no restore control.
        remember(activity) { {} },
        remember(activity) { SubscriptionSelectListener(activity) },
    )
    // Back does nothing on this paywall: it is left through its close control or a purchase.
    BackHandler(onBack = remember { {} })
}
