/*
 * Draws a full-screen paywall: a dark background, a close control that appears after a delay, a
 * centered lazy list of paywall items, and a bottom block with credit text, a price line, a trial
 * toggle, a swaying continue button and a product description. The switch owns showCancelRow
 * through AnimatedSwitch, and its callback flips showRestore, which picks one of two texts for the
 * price line, the button label and the description. The close control clears the view model's
 * purchase-dialog flag before calling onCancel(false). The button calls
 * onSelectionOrContinue(false, 0, false). Button and switch colors come from Remotes, with a fixed
 * fallback.
 */
package app.paywall3

import android.graphics.Color
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.components.PaywallTitle
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable as clickableWithDebounce
import dimens.scaledDp
import dimens.scaledSp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import app.inapp.models.PaywallMainConfig
import app.paywall.ui.ColorListContent
import app.inapp.models.PaywallProducts
import org.koin.androidx.compose.koinViewModel
import app.remotes.Remotes
import androidx.compose.ui.graphics.Color.Companion.White
import app.util.OnboardingIntentHelper

/**
 * Packed ARGB value that fills the whole InAppContent background behind the list and the bottom
 * block.
 */
val accentColor: ComposeColor = ComposeColor(4279045389L)
/**
 * Shared by the secondary texts, and at half alpha by the unchecked switch track and border.
 */
val subtitleColor: ComposeColor = ComposeColor(4288322202L)

/**
 * Draws one padded row: a 34-scaled-dp icon, a 12-scaled-dp gap, then a white 12sp semi-bold title
 * over a 9sp subtitle in subtitleColor, all looked up from the given resource ids.
 */
@Composable
fun TrialBadge(
    iconRes: Int,
    titleRes: Int,
    subtitleRes: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(scaledDp(24), scaledDp(10)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(scaledDp(34))
        )

        Spacer(modifier = Modifier.width(scaledDp(12)))

        Column {
            Text(
                text = stringResource(id = titleRes),
                color = White,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text = stringResource(id = subtitleRes),
                color = subtitleColor,
                fontSize = scaledSp(9),
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(11)
            )
        }
    }
}

/**
 * selectionCount chooses the close control: zero shows none, a positive count takes the delay and
 * side from OnboardingIntentHelper, and a negative count uses the config values or their defaults.
 */
@Composable
fun InAppContent(
    config: PaywallMainConfig?,
    visible: Boolean,
    selectionCount: Int,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int, Boolean) -> Unit
) {
    val context = LocalContext.current
    val model: OthersUIStateControlsViewModel = koinViewModel()
    // Written by the switch callback, 0 when the switch is on and 1 when it is off.
    var restoreCount by remember { mutableIntStateOf(0) }
    // Starts true to match showCancelRow, so the first frame shows the restore texts with the
    // switch on.
    var showRestore by remember { mutableStateOf(true) }
    // Kept as a MutableState rather than delegated, because AnimatedSwitch writes it directly.
    val showCancelRow = remember { mutableStateOf(true) }

    // Any exception from parsing the remote string falls back to the fixed color, so a bad remote
    // value can't crash composition.
    val primary = try {
        ComposeColor(Color.parseColor(Remotes.primaryColor))
    } catch (e: Exception) {
        ComposeColor(0xFFF5A623)
    }
    // Same parse-or-fallback rule as primary, used for the switch track and the continue button.
    val secondary = try {
        ComposeColor(Color.parseColor(Remotes.secondaryColor))
    } catch (e: Exception) {
        ComposeColor(0xFFF5A623)
    }

    // Horizontal back-and-forth nudge of the continue button
    val offsetX by rememberInfiniteTransition(label = "horizontal_anim").animateFloat(
        initialValue = -25f,
        targetValue = 25f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "offsetX"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(accentColor)
    ) {

        // Zero means no close control at all. Every other value, positive or negative, composes
        // InAppTopDark.
        if (selectionCount != 0) {
            val useAnim = config?.isCancelText ?: false
            // For example, selectionCount = -1 with a null config gives a 100 ms delay.
            val animDelay = if (selectionCount > 0) OnboardingIntentHelper.getDelayMillis(selectionCount) else (config?.cancelDelayTime ?: 100L)
            // With config also null this falls back to "r". InAppTopDark right-aligns only on "r"
            // and left-aligns on any other string.
            val pos = if (selectionCount > 0) OnboardingIntentHelper.getSideSuffix(selectionCount) else (config?.closeButtonPlacement ?: "r")

            InAppTopDark(
                enabled = useAnim,
                delayMillis = animDelay,
                position = pos
            ) {
                // Clearing the flag before onCancel lets PaywallTitle compose again on the next
                // recomposition.
                model.isPurchaseDialogVisible.value = false
                onCancel(false)
            }
        }

        Column {
            VerticalSpacer(scaledDp(24))

            // The title is hidden while the view model reports the purchase dialog as visible.
            if (!model.isPurchaseDialogVisible.value) {
                PaywallTitle()
            }

            // The 160-scaled-dp bottom padding reserves space for the bottom block, which is
            // aligned to BottomCenter in the same Box and would otherwise cover the last items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaledDp(6), scaledDp(6))
                    .padding(bottom = scaledDp(160)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // LazyPaywallItems takes the primary color's packed bits reinterpreted as a Long,
                // and its result is applied to this LazyListScope.
                LazyPaywallItems(primary.value.toLong())(this)
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(scaledDp(16), scaledDp(4)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The marquee scrolls this single line when it is wider than the column.
            Text(
                text = stringResource(R.string.contact_us_for_help_credit),
                color = White,
                fontSize = scaledSp(11),
                fontWeight = FontWeight.Bold,
                lineHeight = scaledSp(12),
                maxLines = 1,
                modifier = Modifier
                    .wrapContentWidth()
                    .basicMarquee()
            )

            // Yields an empty string when the product list is empty or the first product has no
            // amount, so the price texts still format.
            val productName = PaywallProducts.products.firstOrNull()?.amount.orEmpty()
            // With the switch on, the price goes into the subscribe_plan format string. With it
            // off, the line reads as the price, a slash, then the billing period string.
            val subtitle = if (showRestore) {
                stringResource(R.string.subscribe_plan, productName)
            } else {
                "$productName/${stringResource(R.string.billing_period)}"
            }

            Text(
                text = subtitle,
                color = subtitleColor,
                fontSize = scaledSp(9),
                fontWeight = FontWeight.Normal,
                lineHeight = scaledSp(10),
                maxLines = 1,
                modifier = Modifier
                    .wrapContentWidth()
                    .basicMarquee()
                    .padding(top = scaledDp(3), bottom = scaledDp(3))
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(38))
                    .background(ComposeColor(0xFF1C1C1C), RoundedCornerShape(scaledDp(10)))
                    .padding(horizontal = scaledDp(10)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.trial_toggle_label),
                    color = White,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaledSp(12),
                    modifier = Modifier.weight(1f)
                )

                // AnimatedSwitch sets showCancelRow first, then this callback. Turning the switch
                // off sets showRestore false and restoreCount to 1.
                AnimatedSwitch(showCancelRow, secondary) { checked ->
                    showRestore = checked
                    restoreCount = if (checked) 0 else 1
                }
            }

            VerticalSpacer(scaledDp(10))

            // offsetX sweeps from -25 to 25 pixels over 500 ms and back, so each full sway takes
            // 1000 ms. IntOffset is in pixels, so the sway does not scale with density.
            Box(
                modifier = Modifier
                    .offset { IntOffset(offsetX.roundToInt(), 0) }
                    .background(secondary, RoundedCornerShape(scaledDp(12)))
                    .fillMaxWidth()
                    .clickableWithDebounce(200L) {
                        // The same arguments are sent whatever the switch state. Only the label
                        // changes.
                        onSelectionOrContinue(false, 0, false)
                    }
                    .height(scaledDp(44)),
                contentAlignment = Alignment.Center
            ) {
                // The label follows showRestore: the restore string while the switch is on,
                // continue_creating once it is off.
                Text(
                    text = if (showRestore) stringResource(R.string.restore) else stringResource(R.string.continue_creating),
                    color = White,
                    fontSize = scaledSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(scaledDp(20), scaledDp(4))
                )
            }

            VerticalSpacer(scaledDp(6))

            Text(
                text = stringResource(R.string.sub_cancel16),
                color = subtitleColor,
                fontSize = scaledSp(8),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            // Only the first product is described. Both branches end with the same 26-scaled-dp
            // spacer, so the bottom margin is the same with or without products.
            PaywallProducts.products.let { list ->
                if (list.isNotEmpty()) {
                    VerticalSpacer(scaledDp(4))
                    val first = list[0]
                    // Up to three lines: the short description while the switch is on, the
                    // detailed one once it is off.
                    Text(
                        text = if (showRestore) first.getDescriptionText() else first.getDetailedDescriptionText(),
                        color = subtitleColor,
                        fontSize = scaledSp(8),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                        modifier = Modifier.fillMaxWidth()
                    )
                    VerticalSpacer(scaledDp(26))
                } else {
                    VerticalSpacer(scaledDp(26))
                }
            }
        }
    }
}

/**
 * Hides the close control until delayMillis has passed, then shows it as a top-row overlay. Once
 * visibleState turns true it stays true, and a new delayMillis only restarts the wait. enabled
 * chooses a Cancel text or a back-arrow icon, both calling onClick. zIndex 10 keeps the control
 * above the later siblings in the parent Box so taps reach it.
 */
@Composable
fun InAppTopDark(
    enabled: Boolean,
    delayMillis: Long,
    position: String,
    onClick: () -> Unit
) {
    var visibleState by remember { mutableStateOf(false) }

    LaunchedEffect(delayMillis) {
        delay(delayMillis)
        visibleState = true
    }

    // Only the exact string "r" aligns to the end. Any other value, including "l", aligns to the
    // start.
    val alignment = if (position == "r") Alignment.CenterEnd else Alignment.CenterStart

    if (visibleState) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .padding(scaledDp(12), scaledDp(28)),
            contentAlignment = alignment
        ) {
            if (enabled) {
                Text(
                    text = stringResource(R.string.cancel),
                    color = White,
                    fontSize = scaledSp(14),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .clickable { onClick() }
                        .padding(vertical = scaledDp(4))
                        .wrapContentWidth()
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onClick() }
                        .size(scaledDp(24))
                )
            }
        }
    }
}

/**
 * Lets the caller own the checked state: a toggle writes the new value into checked first, then
 * calls onCheckedChange, so the caller sees the updated state inside the callback. The switch is
 * drawn at 24 by 15 scaled dp with a white thumb in both states. The checked track uses
 * trackColor, and the unchecked track and border use subtitleColor at half alpha.
 */
@Composable
@JvmName("AnimatedSwitch")
fun AnimatedSwitch(
    checked: MutableState<Boolean>,
    trackColor: ComposeColor,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembered with no keys, so the same lambda instance is passed to Switch on every
    // recomposition.
    val onToggle: (Boolean) -> Unit = remember {
        { value ->
            checked.value = value
            onCheckedChange(value)
        }
    }

    Switch(
        checked = checked.value,
        onCheckedChange = onToggle,
        modifier = Modifier
            .height(scaledDp(15))
            .width(scaledDp(24)),
        colors = SwitchDefaults.colors(
            checkedThumbColor = ComposeColor(0xFFFFFFFF),
            checkedTrackColor = trackColor,
            uncheckedThumbColor = ComposeColor(0xFFFFFFFF),
            uncheckedTrackColor = subtitleColor.copy(alpha = 0.5f),
            uncheckedBorderColor = subtitleColor.copy(alpha = 0.5f)
        )
    )
}
