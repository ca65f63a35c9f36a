/*
 * Builds a paywall screen in Jetpack Compose, plus a header row. InAppScreen stacks three layers
 * in one Box: a close or cancel control that appears after a delay, a title over a scrolling list,
 * and a purchase block pinned to the bottom. Colours come from remote strings, and prices come
 * from the shared PaywallProducts list. Taps go back to the caller through onCancel and
 * onSelectionOrContinue. The screen reads the purchase dialog flag from a Koin-provided view
 * model, both when drawing and when the close control is tapped.
 */
package app.paywall.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import app.remotes.Remotes
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.util.OnboardingIntentHelper
import app.components.PaywallTitle
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.ColorPalette

/**
 * Background of the whole InAppScreen.
 */
private val accentColor = Color(0xFF0D0D0D)
/**
 * Shared by the subtitle, price line and payment notes for secondary text.
 */
private val mutedColor = Color(0xFF9A9A9A)

/**
 * Draws an icon, then a title over a subtitle, with all three given as resource ids. The icon's
 * contentDescription is an empty string, not null.
 */
@Composable
fun InAppHeader(
    iconRes: Int,
    titleRes: Int,
    subtitleRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.scaledDp(), vertical = 10.scaledDp()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(34.scaledDp())
        )

        Spacer(modifier = Modifier.width(12.scaledDp()))

        Column {
            Text(
                text = stringResource(titleRes),
                color = ColorPalette.White,
                fontSize = 12.scaledSp(),
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text = stringResource(subtitleRes),
                color = mutedColor,
                fontSize = 9.scaledSp(),
                fontWeight = FontWeight.Normal,
                lineHeight = 11.scaledSp()
            )
        }
    }
}

@Composable
fun InAppScreen(
    config: PaywallMainConfig?,
    fillDesign: Boolean,
    onboardingIndex: Int,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int) -> Unit
) {
    val context = LocalContext.current
    val othersUIStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()
    val selectedIndex = remember { mutableIntStateOf(0) }

    // parseColor throws when the remote string can't be read as a colour. Any exception here falls
    // back to the built-in colour, so a bad remote value never breaks composition.
    val primaryColor = try {
        Color(android.graphics.Color.parseColor(Remotes.primaryColor))
    } catch (e: Exception) {
        Color(0xFFF5A623)
    }
    val secondaryColor = try {
        Color(android.graphics.Color.parseColor(Remotes.secondaryColor))
    } catch (e: Exception) {
        Color(0xFFF5A623)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(accentColor)
    ) {

        // Close or cancel control, shown after a delay
        if (onboardingIndex != 0) {
            // onboardingIndex picks where the control's settings come from. At 0 no control is
            // drawn. A positive index reads delay and side from OnboardingIntentHelper. A negative
            // index reads them from config, which gives 100 ms and the right side when config or
            // the field is null.
            val isCancel = config?.isCancelText ?: false
            val delayMs = if (onboardingIndex > 0) OnboardingIntentHelper.getDelayMillis(onboardingIndex) else (config?.cancelDelayTime ?: 100L)
            val side = if (onboardingIndex > 0) OnboardingIntentHelper.getSideSuffix(onboardingIndex) else (config?.closeButtonPlacement ?: "r")

            // The value passed to onCancel is the dialog flag as read at tap time, not at
            // composition.
            InAppTopDark(
                isCancel = isCancel,
                delayMillis = delayMs,
                sideSuffix = side,
                onClick = { onCancel(othersUIStateControlsViewModel.purchaseDialogVisible.value) }
            )
        }

        Column {

            VerticalSpacer(24.scaledDp())

            // The title is left out while the purchase dialog flag is set. The rest of the screen
            // stays in place.
            if (!othersUIStateControlsViewModel.purchaseDialogVisible.value) {
                PaywallTitle()
            }

            // The 140 bottom padding stops the list at the top of the pinned bottom block, so its
            // last items are not drawn beneath it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 6.scaledDp(), vertical = 6.scaledDp())
                    .padding(bottom = 140.scaledDp()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ColorListContent returns a LazyListScope extension, which is invoked here with
                // this list's scope. The primary colour goes in as the raw packed value of the
                // Compose Color, converted to Long.
                ColorListContent(primaryColor.value.toLong())(this)
            }
        }

        // Added after the list, so it draws on top of it, anchored to the bottom centre of the
        // Box.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.scaledDp(), vertical = 4.scaledDp()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.subscrition),
                modifier = Modifier
                    .wrapContentHeight()
                    .basicMarquee(),
                color = ColorPalette.White,
                fontSize = 11.scaledSp(),
                fontWeight = FontWeight.Bold,
                lineHeight = 12.scaledSp(),
                maxLines = 1
            )

            // The first product is treated as the monthly one. With an empty list the price is an
            // empty string, so the line reads only "/" plus the month string.
            val products = PaywallProducts.products
            val monthly = products.firstOrNull()
            val monthlyPrice = monthly?.amount ?: ""

            Text(
                text = "$monthlyPrice/${stringResource(R.string.month)}",
                modifier = Modifier
                    .wrapContentHeight()
                    .basicMarquee()
                    .padding(top = 3.scaledDp(), bottom = 3.scaledDp()),
                color = mutedColor,
                fontSize = 9.scaledSp(),
                fontWeight = FontWeight.Normal,
                lineHeight = 10.scaledSp(),
                maxLines = 1
            )

            VerticalSpacer(6.scaledDp())

            // The 200 ms debounce on debouncedClickable collapses quick repeat taps into one
            // continue call. The call passes true and the current selected index, which starts at
            // 0 and is not changed anywhere in this screen.
            Box(
                modifier = Modifier
                    .background(secondaryColor, RoundedCornerShape(12.scaledDp()))
                    .fillMaxWidth()
                    .debouncedClickable(200L) { onSelectionOrContinue(true, selectedIndex.intValue) }
                    .height(44.scaledDp()),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.text_continue),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 20.scaledDp(), vertical = 4.scaledDp()),
                    color = ColorPalette.White,
                    fontSize = 14.scaledSp(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            VerticalSpacer(6.scaledDp())

            Text(
                text = stringResource(R.string.payment_note),
                modifier = Modifier.fillMaxWidth(),
                color = mutedColor,
                fontSize = 8.scaledSp(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            // Both branches end with the same 26 spacer. The bottom gap is therefore the same
            // whether or not the coins line is shown.
            if (products.isNotEmpty()) {
                VerticalSpacer(4.scaledDp())
                Text(
                    text = products[0].getCoinsAndAmountText(),
                    modifier = Modifier.fillMaxWidth(),
                    color = mutedColor,
                    fontSize = 8.scaledSp(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
                VerticalSpacer(26.scaledDp())
            } else {
                VerticalSpacer(26.scaledDp())
            }
        }
    }
}

/**
 * Shows either a cancel text or a close icon, and only once delayMillis has passed after it first
 * enters composition.
 */
@Composable
fun InAppTopDark(
    isCancel: Boolean,
    delayMillis: Long,
    sideSuffix: String,
    onClick: () -> Unit
) {
    // Starts hidden and is remembered without a key. After it turns true it stays true while the
    // composable is in the tree.
    var show by remember { mutableStateOf(false) }

    // Keyed on delayMillis, so a new delay restarts the wait. If the composable leaves before the
    // delay ends, the effect is cancelled and the control never shows. For example, with 100 the
    // control appears 100 ms after entry.
    LaunchedEffect(delayMillis) {
        delay(delayMillis)
        show = true
    }

    // Only the exact value "r" aligns to the end. Any other suffix, including an empty one, aligns
    // to the start.
    val alignment = if (sideSuffix == "r") Alignment.CenterEnd else Alignment.CenterStart

    if (show) {
        // zIndex 10 lifts this Box above the later sibling Columns in InAppScreen's Box. Without
        // it they would draw over it and catch its taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .padding(horizontal = 12.scaledDp(), vertical = 28.scaledDp()),
            contentAlignment = alignment
        ) {
            if (isCancel) {
                Text(
                    text = stringResource(R.string.text_cancel),
                    modifier = Modifier
                        .clickable(onClick = onClick)
                        .padding(vertical = 4.scaledDp())
                        .wrapContentHeight(),
                    color = ColorPalette.White,
                    fontSize = 14.scaledSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_baseline_close_24),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = onClick)
                        .size(24.scaledDp())
                )
            }
        }
    }
}
