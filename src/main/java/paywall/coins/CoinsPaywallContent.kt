/*
 * Composable that loads the paywall config, fills the shared PaywallProducts list and hands
 * callbacks to OthersUIStateScreen. Products come from the config when it has a non-empty list,
 * and otherwise from PaywallProducts.populateProducts for the activity's paywall type. An empty
 * result finishes the activity; otherwise the first product becomes the default selection. Each
 * action wrapper is remembered per activity, so recompositions reuse the same instances.
 */
package paywall.coins

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.dispatch.ActionFunction1
import app.dispatch.CoinsPackageSelector
import app.dispatch.IndexedSupplier
import app.dispatch.IndexedThunk3
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

@Composable
internal fun CoinsPaywallContent(activity: CoinsPackagesPaywallActivity, fromSource: String) {
	// Handling paywall config
	val mainPaywallConfig: State<PaywallConfig?> = remember {
		// derivedStateOf recomputes when state read by the supplier changes; the cast throws if
		// the supplier returns a non-null value that is not a PaywallConfig.
		derivedStateOf { IndexedSupplier(2).invoke() as PaywallConfig? }
	}
	DebugLog.logPlain(activity.paywallType + " --> mainPaywallConfig: " + mainPaywallConfig.value)
	if (mainPaywallConfig.value != null && mainPaywallConfig.value!!.products != null && !mainPaywallConfig.value!!.products!!.isEmpty()) {
		// The list is shared through PaywallProducts, so clearing it first stops config products
		// from stacking onto an earlier run's entries.
		PaywallProducts.products.clear()
		PaywallProducts.products.addAll(mainPaywallConfig.value!!.products)
	} else {
		PaywallProducts.populateProducts(activity.paywallType)
	}

	// Refresh plans amount
	if (PaywallProducts.products.isEmpty()) {
		// Products to show can't be empty, exit flow
		activity.finish()
	} else {
		// plan selected "default" at first
		activity.selectedSubscription = PaywallProducts.products[0]
		for (planProduct in PaywallProducts.products) {
			if (fromSource == "sub") {
				planProduct.amount = planProduct.amount
			} else {
				planProduct.amount = planProduct.amount
			}
		}
	}
	// Refresh plans amount done

	val config = mainPaywallConfig.value?.main
	val onPurchaseCompleted = remember(activity) { ActionFunction1(activity, 1) }
	val onDismiss = remember(activity) { IndexedThunk3(activity, 2) }
	val onSelectionOrContinue = remember(activity) { CoinsPackageSelector(activity, 1) }
	OthersUIStateScreen(config, onPurchaseCompleted, { onDismiss.invoke() }, { isSubs, index -> onSelectionOrContinue(isSubs, index) })

	BackHandler(onBack = remember(activity) { ColorSwatchUpdater(activity, 0) })
}
