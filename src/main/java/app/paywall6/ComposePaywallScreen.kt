package app.paywall6

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.showMessageText
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.media3.Palettes
import app.paywall2.InAppTopGeneral
import app.paywall8.InAppOptionCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntrosVideoPlayer
import dimens.scaledDpInt
import org.koin.androidx.compose.koinViewModel

/**
 * The weekly trial paywall (PaywallScreenContent shows it): the video behind the top bar with the
 * close control (onSelectPlan) and, while offline, the no-internet notice; at the bottom the list of
 * OthersLazyContent. Its continue button buys the selected product, with the trial when the trial
 * switch is on: onPurchase gets (purchase, product index, trial).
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
    // Only the first value decides whether the video starts playing.
    val isVideoPlaying = remember { mutableStateOf(isEnabled) }
    // The first product is selected on entry; the trial switch starts on.
    val pageIndex = remember { mutableIntStateOf(0) }
    val expanded = remember { mutableStateOf(true) }
    val visible = remember { mutableStateOf(true) }
    Box(modifier = Modifier.fillMaxSize().background(Palettes.goldPalette)) {
        IntrosVideoPlayer(Uri.parse("asset:///paywall_cut.mp4"), playing = isVideoPlaying)
        Column {
            // A null config shows the icon after 100 ms at the end of the bar.
            InAppTopGeneral(
                isTextOrIcon = presentation?.isCancelText ?: false,
                explodeAfterMs = presentation?.cancelDelayTime ?: 100L,
                closeButtonPlacement = presentation?.closeButtonPlacement ?: "r",
                onClick = onSelectPlan,
            )
            if (!viewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
        }
        LazyColumn(
            modifier = Modifier
                .background(Palettes.coolPalette)
                .wrapContentHeight()
                .padding(vertical = 5.scaledDpInt)
                .align(Alignment.BottomCenter)
                .padding(12.scaledDpInt, 20.scaledDpInt),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(presentation, viewModel, onPurchase) {
                OthersLazyContent(presentation, pageIndex, expanded, visible, viewModel) { index, trial, _ ->
                    onPurchase(true, index, trial)
                }
            },
        )
    }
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
