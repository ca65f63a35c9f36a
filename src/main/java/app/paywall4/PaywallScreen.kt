/*
 * Lays out the full paywall: an optional close button, a title, the six feature rows, and a bottom
 * block. That block holds the product line, a trial switch, a horizontally shaking call-to-action
 * button and the product detail text. One local state, showContinueBtn, is set by the switch and
 * picks the wording of the product line, the button label and the detail text together. Presses
 * are only reported upward, through onSelectionOrContinue and onCancel. Busy and dialog state are
 * read from the Koin-provided OthersUIStateControlsViewModel.
 */
package app.paywall4

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.components.PaywallTitle
import app.paywall.ui.InAppTopDark
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.ui.theme.AppTheme
import app.ui.theme.ButtonTextColor
import app.util.OnboardingIntentHelper
import dimens.scaledDp
import dimens.scaledSp
import app.paywall6.SwitchItemRow
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel
import kotlin.math.roundToInt

@Composable
fun PaywallScreen(
    obConfig: PaywallMainConfig?,
    showDetails: Boolean,
    selectedPlanIndex: Int,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int, Boolean) -> Unit
) {
    val context = LocalContext.current
    val viewModel: OthersUIStateControlsViewModel = koinViewModel()


    // Plan position sent on continue. It starts at 0 and is only ever set back to 0, so the button
    // always passes index 0.
    var showPlanDetails = remember { mutableIntStateOf(0) }
    // True while the trial switch is on. It starts on and changes only in the switch callback.
    var showContinueBtn = remember { mutableStateOf(true) }
    var showUserForm = remember { mutableStateOf(true) }

    val infiniteTransition = rememberInfiniteTransition(label = "horizontal_anim")

    // Moves from -25 to 25 pixels in 500 ms with linear easing, then back again. A full swing
    // takes 1000 ms and repeats while the screen is shown.
    val offsetX by infiniteTransition.animateFloat(
        initialValue = -25f,
        targetValue = 25f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "offsetX"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.getThemeStyle().background)
    ) {
        // There is no close button when selectedPlanIndex is 0. A positive index takes its delay
        // and side from OnboardingIntentHelper. A negative index uses obConfig, and if that is
        // null, a 100 ms delay and side "r". A click passes the current purchaseDialogVisible
        // value to onCancel.
        if (selectedPlanIndex != 0) {
            InAppTopDark(
                isCancel = obConfig?.isCancelText ?: false,
                delayMillis = if (selectedPlanIndex > 0) OnboardingIntentHelper.getDelayMillis(selectedPlanIndex) else obConfig?.cancelDelayTime ?: 100L,
                sideSuffix = if (selectedPlanIndex > 0) OnboardingIntentHelper.getSideSuffix(selectedPlanIndex) else obConfig?.closeButtonPlacement ?: "r",
                onClick = { onCancel(viewModel.purchaseDialogVisible.value) }
            )
        }

        Column {
            VerticalSpacer(scaledDp(24))

            // The title is dropped while the view model reports busy, which moves the feature list
            // up.
            if (!viewModel.isBusy.value)
                PaywallTitle()

            // Padding is applied twice, so the list gets 12 vertically on each side and 6
            // horizontally.
            LazyColumn(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = scaledDp(6))
                    .padding(horizontal = scaledDp(6), vertical = scaledDp(6)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One IconTextRow per title. The position is also the icon index, which ties this
                // list to the length of the parallel lists.
                items(TitleResIds.size) { index ->
                    IconTextRow(TitleResIds[index], index)
                }
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = scaledDp(16), vertical = scaledDp(4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the switch on, the identifier is formatted into the deal string. With it off,
            // the identifier is followed by a slash and the billing period.
            val productName = if (showContinueBtn.value) {
                stringResource(R.string.deal_on_code_code, PaywallProducts.products[0].identifierId)
            } else {
                PaywallProducts.products[0].identifierId + "/" + stringResource(R.string.billing_period)
            }

            // The text is kept to one line, and basicMarquee scrolls it when it is wider than the
            // space.
            Text(
                text = productName,
                modifier = Modifier
                    .wrapContentSize()
                    .basicMarquee()
                    .padding(top = scaledDp(3), bottom = scaledDp(3)),
                color = AppTheme.getThemeStyle().primaryText,
                fontSize = scaledSp(9),
                fontWeight = FontWeight.Bold,
                lineHeight = scaledSp(10),
                maxLines = 1
            )

            // Flipping the switch updates the shared label state and resets the plan position to
            // 0. showUserForm is handed over as a state object and is not read anywhere else in
            // this screen.
            SwitchItemRow(showUserForm) { isChecked ->
                showContinueBtn.value = isChecked
                showPlanDetails.intValue = 0
            }

            VerticalSpacer(scaledDp(10))

            // The offset uses the lambda form, so the animated value is read at placement and the
            // shake does not recompose the button content.
            Box(
                modifier = Modifier
                    .offset { IntOffset(offsetX.roundToInt(), 0) }
                    .fillMaxWidth()
                    .height(scaledDp(44))
                    .wrapContentSize(),
                contentAlignment = Alignment.CenterStart
            ) {
                Box(
                    modifier = Modifier
                        .background(AppTheme.getThemeStyle().accent, RoundedCornerShape(scaledDp(6)))
                        .fillMaxWidth()
                        .debouncedClickable(200L) {
                            // Debounced by 200 ms. It always sends true as the continue flag,
                            // along with the plan position and whether the trial switch is on.
                            onSelectionOrContinue(true, showPlanDetails.intValue, showContinueBtn.value)
                        }
                        .height(scaledDp(44)),
                    contentAlignment = Alignment.Center
                ) {
                    // The label follows the switch: the account-free text when on, and the
                    // trial-ended text in upper case when off.
                    Text(
                        text = AnnotatedString(if (showContinueBtn.value) stringResource(R.string.detail_account_free) else stringResource(R.string.free_trial_ended).uppercase()),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = scaledDp(20), vertical = scaledDp(4)),
                        color = ButtonTextColor,
                        fontSize = scaledSp(14),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Detail text appears only when a product exists. Both branches end with the same 20
            // spacer, so the bottom gap stays the same.
            if (PaywallProducts.products.isNotEmpty()) {
                VerticalSpacer(scaledDp(8))

                // Shows the detail text when the switch is on and the description text when it is
                // off, in a fixed 44 height of at most three lines.
                Text(
                    text = if (showContinueBtn.value) PaywallProducts.products[0].getDetailText() else PaywallProducts.products[0].getDescriptionText(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDp(44)),
                    color = AppTheme.getThemeStyle().primaryText,
                    fontSize = scaledSp(8),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )

                VerticalSpacer(scaledDp(20))
            } else {
                VerticalSpacer(scaledDp(20))
            }
        }
    }
}
