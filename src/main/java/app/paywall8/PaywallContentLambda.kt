/*
 * Builds the weekly-subscription paywall. It fills the shared product list from the remote paywall
 * config, or from the built-in list for the activity's paywall type when the config has no
 * products. It then preselects the first product or closes the activity when there are none.
 * Finally it hands the screen callbacks bound to the activity.
 */
package app.paywall8

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.defaults.HandshakeViewModelProvider
import app.defaults.LanguageViewModelProvider
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity

@Composable
fun PaywallContent(
    activity: InAppWeeklySubsActivity,
    source: String
) {
    // The provider is cast to a config getter and read through derivedStateOf, so Compose tracks
    // the state read inside it.
    val mainPaywallConfig = remember { derivedStateOf(LanguageViewModelProvider(3) as () -> PaywallConfig?) }

    val isLoading = remember { mutableStateOf(false) }

    DebugLog.logPlain("${activity.paywallType} --> mainPaywallConfig: ${mainPaywallConfig.value}")
    // The shared product list is rebuilt on each recomposition, either from the type's defaults or
    // by replacing its contents with the config's products.
    if (mainPaywallConfig.value?.products.isNullOrEmpty()) {
        PaywallProducts.populateProducts(activity.paywallType)
    } else {
        PaywallProducts.products.apply {
            clear()
            addAll(mainPaywallConfig.value!!.products)
        }
    }
    // With no products there is nothing to sell, so the activity closes. Otherwise entry 0 becomes
    // the default selection.
    if (PaywallProducts.products.isNotEmpty()) {
        activity.selectedSubscription = PaywallProducts.products[0]
        PaywallProducts.products.forEachIndexed { index, inAppOptionModel ->
            if (source == "sub") {
                inAppOptionModel.amount = inAppOptionModel.amount
            } else {
                inAppOptionModel.amount = inAppOptionModel.amount
            }
        }
    } else {
        activity.finish()
    }
    // Callbacks are remembered per activity, so recompositions hand the screen the same instances.
    PaywallScreen(
        mainPaywallConfig.value?.main,
        !isLoading.value,
        remember(activity) { BackPressLambda(activity) },
        // No restore action of the tree takes this paywall, and its screen shows no restore control.
        remember(activity) { {} },
        remember(activity) { PurchaseSelectLambda(activity) }
    )
    // System back runs the handshake provider's action rather than BackPressLambda.
    val handshake = remember { HandshakeViewModelProvider(2) as () -> Unit }
    BackHandler(onBack = handshake)
}
