/*
 * Draws the single-plan weekly paywall as a full-screen Box in the theme's primary colour. At the
 * top it stacks an optional delayed close button, a header message and the plan list. At the
 * bottom it pins the weekly price line, the purchase button and the fine print. All prices come
 * from the shared PaywallProducts.products list, so the caller must fill that list before
 * composing. The close and purchase actions go to callbacks supplied by the caller, and both also
 * use the purchase-dialog visibility from a Koin view model.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

import org.koin.androidx.compose.koinViewModel

import dimens.scaledDpInt
import dimens.scaledSp
import app.paywall2.InAppTopGeneral as DelayedCloseButton
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.compose.lambdas.showMessageText
import app.dispatch.LazyColumnBuilder
import androidx.compose.foundation.lazy.LazyListScope
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.ui.theme.AppTheme
import app.ui.theme.ButtonTextColor
import app.util.OnboardingIntentHelper

/**
 * styleNum decides the close button: 0 hides it, a positive value takes the delay and side from
 * OnboardingIntentHelper, and a negative value takes them from mainConfig, which may be null.
 */
@Composable
fun PaywallContent(
    mainConfig: PaywallMainConfig?,
    showBackButton: Boolean,
    styleNum: Int,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int) -> Unit
) {
    val context = LocalContext.current
    // isPurchaseDialogVisible is read in three places: it hides the header message, it is passed
    // to onCancel, and it goes to the purchase click handler.
    val purchaseDialogViewModel: OthersUIStateControlsViewModel = koinViewModel()
    // Kept across recompositions, it starts at tier 0, and the state holder itself, not its
    // current int, is handed to PurchaseClickHandler.
    var SelectedTierIndex = remember { mutableIntStateOf(0) }

    val font = AppTheme.getThemeStyle().primary
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(font)
    ) {
        // Close button: a positive style number decides its delay and type, otherwise the paywall config does
        if (styleNum != 0) {
            // Visibility always comes from the config, even when a positive styleNum supplies the
            // delay and side; with no config the button stays hidden.
            val showClose = mainConfig?.isCancelText ?: false
            // For example, styleNum 3 uses getDelayMillis(3), while styleNum -1 uses the config's
            // cancelDelayTime, or 100 ms when there is no config.
            val closeDelay = if (styleNum > 0) {
                OnboardingIntentHelper.getDelayMillis(styleNum)
            } else {
                mainConfig?.cancelDelayTime ?: 100L
            }
            val closeType = if (styleNum > 0) {
                OnboardingIntentHelper.getSideSuffix(styleNum)
            } else {
                // With no config, the close button falls back to the "r" placement.
                mainConfig?.closeButtonPlacement ?: "r"
            }
            // The string that the button passes in is ignored; the lambda forwards only the dialog
            // visibility, and remember keeps it stable until the view model or onCancel changes.
            DelayedCloseButton(
                showClose,
                closeDelay,
                closeType,
                remember(purchaseDialogViewModel, onCancel) {
                    { _: String -> onCancel(purchaseDialogViewModel.isPurchaseDialogVisible.value) }
                }
            )
        }

        // This column and the bottom one are both children of the same Box, so a long plan list
        // can run under the bottom controls.
        Column {
            // Header with spacing
            VerticalSpacer(scaledDpInt(20))
            // The header message is hidden while the purchase dialog is visible.
            if (!purchaseDialogViewModel.isPurchaseDialogVisible.value) {
                showMessageText()
            }
            // Plans List
            LazyColumn(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = scaledDpInt(10))
                    .padding(horizontal = scaledDpInt(6), vertical = scaledDpInt(12)),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember { LazyColumnBuilder(1) as LazyListScope.() -> Unit }
            )
        }

        // Aligned to BottomCenter, this column keeps the price and the button pinned at the bottom
        // no matter how tall the plan list is.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = scaledDpInt(16), vertical = scaledDpInt(4)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text shows the first product's amount followed by the localized week word, for
            // example "4.99/" plus that word; when the list is empty it shows only the slash and
            // the word, and the marquee scrolls text that is too wide for its single line.
            Text(
                text = "${PaywallProducts.products.firstOrNull()?.amount.orEmpty()}/${stringResource(R.string.week)}",
                modifier = Modifier
                    .wrapContentSize()
                    .basicMarquee()
                    .padding(top = scaledDpInt(3), bottom = scaledDpInt(3)),
                color = AppTheme.getThemeStyle().textColor,
                fontSize = scaledSp(9),
                fontWeight = FontWeight.Medium,
                lineHeight = scaledSp(10),
                maxLines = 1
            )
            // Bottom Purchase Button
            VerticalSpacer(scaledDpInt(6))

            // The fixed 44 height keeps the tap area the same size whatever the inner content
            // measures.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDpInt(44)) // Ensure height for tap area
                    .wrapContentSize(),
                contentAlignment = Alignment.CenterStart
            ) {
                // Taps are debounced by 200 ms. SelectedTierIndex is not a remember key, but it is
                // itself remembered, so the handler keeps referring to the same state object.
                Box(
                    modifier = Modifier
                        .background(
                            AppTheme.getThemeStyle().buttonColor,
                            RoundedCornerShape(scaledDpInt(6))
                        )
                        .fillMaxWidth()
                        .debouncedClickable(
                            waitInterval = 200L,
                            onClick = remember(
                                purchaseDialogViewModel,
                                mainConfig,
                                context,
                                onSelectionOrContinue
                            ) {
                                // PurchaseClickHandler receives the current config, context and
                                // callback together with the tier state.
                                PurchaseClickHandler(
                                    purchaseDialogViewModel,
                                    mainConfig,
                                    context,
                                    onSelectionOrContinue,
                                    SelectedTierIndex
                                ) as () -> Unit
                            }
                        )
                        .height(scaledDpInt(44)),
                    contentAlignment = Alignment.Center
                ) {
                    // Center text
                    Text(
                        text = stringResource(R.string.start_free),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = scaledDpInt(20), vertical = scaledDpInt(4)),
                        color = ButtonTextColor,
                        fontSize = scaledSp(14),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Under button text (centered)
            if (PaywallProducts.products.isNotEmpty()) {
                // products[0] is the same first product that PaywallContentComposable stores as
                // selectedSubscription.
                val settings = PaywallProducts.products[0]
                VerticalSpacer(scaledDpInt(8))
                Text(
                    text = settings.getCoinsAndAmountText(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDpInt(38)),
                    color = AppTheme.getThemeStyle().textColor,
                    fontSize = scaledSp(8),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // The larger bottom gap applies only when the fine-print text is shown.
                VerticalSpacer(scaledDpInt(28))
            } else {
                // When list is empty, still keep the vertical spacing
                VerticalSpacer(scaledDpInt(20))
            }
        }
    }
}
