package app.paywall6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.paywall.ui2.PaywallVideoFrame
import app.paywall8.InAppOptionCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import dimens.scaledDpInt
import org.koin.androidx.compose.koinViewModel

/**
 * The weekly trial paywall (PaywallScreenContent shows it): PaywallVideoFrame, whose close control
 * calls onSelectPlan, with the list of OthersLazyContent. Its continue button buys the selected
 * product, with the trial when the trial switch is on: onPurchase gets (purchase, product index,
 * trial).
 */
@Composable
fun ComposePaywallScreen(
    presentation: PaywallMainConfig?,
    isEnabled: Boolean,
    onSelectPlan: (String) -> Unit,
    onClose: () -> Unit,
    onPurchase: (Boolean, Int, Boolean) -> Unit,
) {
    val viewModel: OthersUIStateControlsViewModel = koinViewModel()
    // The first product is selected on entry; the trial switch starts on.
    val pageIndex = remember { mutableIntStateOf(0) }
    val expanded = remember { mutableStateOf(true) }
    val visible = remember { mutableStateOf(true) }
    PaywallVideoFrame(
        "asset:///paywall_cut.mp4",
        presentation,
        isEnabled,
        onClose = onSelectPlan,
        content = remember(presentation, viewModel, onPurchase) {
            OthersLazyContent(presentation, pageIndex, expanded, visible, viewModel) { index, trial, _ ->
                onPurchase(true, index, trial)
            }
        },
    )
}

/** The gap between the label rows and the products. */
@Composable
fun LazyItemScope.ProductsHeader() {
    VerticalSpacer(8.scaledDpInt)
}

/** One product's card; a tap selects it. */
@Composable
fun LazyItemScope.ProductOptionItem(
    option: InAppOptionModel,
    pageIndex: MutableIntState,
    expanded: MutableState<Boolean>,
    visible: MutableState<Boolean>,
) {
    val index = PaywallProducts.products.indexOf(option)
    InAppOptionCard(option, pageIndex.intValue == index, remember(index) { { pageIndex.intValue = index } })
}
