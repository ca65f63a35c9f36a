/*
 * Builds a Compose selection screen and the small badges and rows drawn on it. SelectionContent
 * layers three parts in one full-screen Box. An optional top bar appears when delay is nonzero, a
 * scrolling column shows the first product's description and a switch, and a bottom-pinned button
 * sways sideways. SelectionContent owns two pieces of remembered state, a Boolean toggle and a
 * plan index. SelectionToggle writes the Boolean directly and reports each change through a
 * callback that sets the index. The button's label, the footer under it and the values sent to
 * onSelectionOrContinue all derive from that state.
 */
package paywall

import android.graphics.Color
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.compose.lambdas.showMessageText
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.paywall2.InAppTopGeneral as OfferTimerBar
import org.koin.androidx.compose.koinViewModel
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import app.ui.theme.ColorPalette
import app.ui.theme.appColors
import app.util.OnboardingIntentHelper
import kotlin.math.roundToInt

/**
 * Draws an 11-scaled-dp circle filled with the given color, with a bold white "!" centered on it;
 * SelectionContent uses it before the warning text in the footer.
 */
@Composable
fun showWarningMark(color: ComposeColor) {
    Box(
        modifier = Modifier
            .size(scaledDp(11))
            .background(
                color = color,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "!",
            color = ColorPalette.White,
            fontSize = scaledSp(7),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Stacks a white 12-scaled-dp rounded square under a 16-scaled-dp check icon. Later children of a
 * Box draw on top, so the icon, tinted with SrcIn so only its shape takes the color, overlaps and
 * covers the square's edges.
 */
@Composable
fun showRestoreButton(color: ComposeColor) {
    Box(contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .size(scaledDp(12))
                .background(
                    color = ColorPalette.White,
                    shape = RoundedCornerShape(scaledDp(3))
                )
        )
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = "",
            modifier = Modifier.size(scaledDp(16)),
            colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
        )
    }
}

/**
 * Draws a short 10 by 2 scaled-dp bar in the secondary text color at 60% alpha; showStatusRow
 * shows it in place of the check badge when its flag is false.
 */
@Composable
fun showDivider() {
    Box(
        modifier = Modifier
            .width(scaledDp(10))
            .height(scaledDp(2))
            .background(
                color = appColors().textSecondary.copy(alpha = 0.6f),
                shape = RoundedCornerShape(scaledDp(1))
            )
    )
}

/**
 * The delay value picks the top bar's source. At 0 there is no bar. A positive value takes
 * duration and label from OnboardingIntentHelper. A negative value takes them from config, falling
 * back to 100L and "r" when config is null.
 */
@Composable
fun SelectionContent(
    config: PaywallMainConfig?,
    showBadge: Boolean,
    delay: Int,
    onCancel: (Boolean) -> Unit,
    onRestore: () -> Unit,
    onSelectionOrContinue: (Boolean, Int, Boolean) -> Unit
) {
    val context = LocalContext.current
    val model: OthersUIStateControlsViewModel = koinViewModel()
    // Starts at 0 and changes only through the toggle callback below, which sets 1 when the switch
    // turns on and 0 when it turns off; remember keeps it across recompositions.
    val selectedPlan = remember { mutableIntStateOf(0) }
    val selectionState = remember { mutableStateOf(false) }
    // Reading the state's value during composition subscribes this composable to it, so flipping
    // the switch recomposes the screen. For example, with the switch off, selection is false and
    // isSelected is true. The button then shows the failed_remove_reminder string and the footer
    // shows the warning row.
    val selection = selectionState.value
    val isSelected = !selection

    // Any exception from parsing the remote color string falls back to a fixed color. The subtitle
    // color below uses the same fallback, so a bad value for either one makes the two colors
    // identical.
    val titleColor = try {
        ComposeColor(Color.parseColor(Remotes.primaryColor))
    } catch (e: Exception) {
        ComposeColor(0xFFF4553C)
    }
    val subtitleColor = try {
        ComposeColor(Color.parseColor(Remotes.secondaryColor))
    } catch (e: Exception) {
        ComposeColor(0xFFF4553C)
    }

    // The description falls back to an empty string when the product list is empty or the first
    // item has no description, so the title item never receives null.
    val plans = PaywallProducts.products
    val firstItem = plans.firstOrNull()
    val descText = firstItem?.description ?: ""

    // Horizontal back-and-forth motion of the continue button
    val offsetX = rememberInfiniteTransition(label = "horizontal_anim").animateFloat(
        initialValue = -25f,
        targetValue = 25f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "offsetX"
    )

    // Children draw in order, so the bottom column, aligned to BottomCenter with its own
    // background, paints over the lower part of the full-size scrolling list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
    ) {

        if (delay != 0) {
            val showTimer = config?.isCancelText ?: false
            val duration = if (delay > 0) {
                OnboardingIntentHelper.getDelayMillis(delay)
            } else {
                config?.cancelDelayTime ?: 100L
            }
            val label = if (delay > 0) {
                OnboardingIntentHelper.getSideSuffix(delay)
            } else {
                config?.closeButtonPlacement ?: "r"
            }

            // The lambda ignores the String it receives. It reads model.isPurchaseDialogVisible at
            // the moment it is invoked, not at composition time, and passes that to onCancel.
            OfferTimerBar(
                showTimer,
                duration,
                label,
                { _: String -> onCancel(model.isPurchaseDialogVisible.value) }
            )
        }

        Column {
            Spacer(modifier = Modifier.height(scaledDp(20)))

            // The message text is inserted above the list only while the view model reports
            // notifications as disabled.
            if (!model.isNotificationsEnabled.value) showMessageText()

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = scaledDp(14)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(
                        text = descText,
                        color = titleColor,
                        fontSize = scaledSp(16),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                item {
                    // SelectionToggle has already written the new value into selectionState before
                    // this callback runs, so both the label and the plan index update in the same
                    // recomposition.
                    SelectionToggle(selectionState, subtitleColor) { enabled ->
                        selectedPlan.intValue = if (enabled) 1 else 0
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(appColors().background)
                .padding(horizontal = scaledDp(16), vertical = scaledDp(4)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The animated value is a float from -25 to 25 and is rounded to whole pixels, since
            // IntOffset takes pixels rather than dp. Each 500 ms sweep reverses, so the button
            // returns to its start every second.
            Box(
                modifier = Modifier
                    .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                    .background(subtitleColor, RoundedCornerShape(scaledDp(12)))
                    .fillMaxWidth()
                    .debouncedClickable(200L) {
                        // Clicks within 200 ms of each other are debounced. selectedPlan is read
                        // at click time, while isSelected is the value captured in the last
                        // composition. The third argument is true only when config was supplied.
                        onSelectionOrContinue(isSelected, selectedPlan.intValue, config != null)
                    }
                    .height(scaledDp(44)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (!selection) stringResource(R.string.failed_remove_reminder)
                    else stringResource(R.string.enable_reminder_to_access),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = scaledDp(20), vertical = scaledDp(4)),
                    color = ColorPalette.White,
                    fontSize = scaledSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(scaledDp(6)))

            // The footer depends on the switch. When it is off, the footer shows the warning mark
            // and safety text. When it is on, it shows the first product's trial text, up to three
            // lines.
            if (!selection)
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    showWarningMark(subtitleColor)
                    Spacer(modifier = Modifier.width(scaledDp(3)))
                    Text(
                        text = stringResource(R.string.safety_reminder_body),
                        color = subtitleColor,
                        fontSize = scaledSp(9),
                        fontWeight = FontWeight.Bold
                    )
                }
            else {
                // The emptiness check is what keeps plans[0] from throwing when no products are
                // loaded; with an empty list the footer shows nothing but the spacers.
                if (plans.isNotEmpty()) {
                    Text(
                        text = plans[0].getTrialCoinsText(),
                        modifier = Modifier.fillMaxWidth(),
                        color = appColors().textSecondary,
                        fontSize = scaledSp(8),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        maxLines = 3
                    )
                }
            }

            Spacer(modifier = Modifier.height(scaledDp(22)))
        }
    }
}

/**
 * The by delegation reads and writes the caller's MutableState, so the switch has no state of its
 * own. The state is set before onChange runs, so callers observe the new value inside the
 * callback. Thumbs are always white, and only the checked track takes the given color.
 */
@Composable
@JvmName("SelectionToggle")
fun SelectionToggle(
    state: MutableState<Boolean>,
    color: ComposeColor,
    onChange: (Boolean) -> Unit
) {
    var checked by state
    Switch(
        checked = checked,
        onCheckedChange = {
            checked = it
            onChange(it)
        },
        modifier = Modifier
            .height(scaledDp(15))
            .width(scaledDp(24)),
        colors = SwitchDefaults.colors(
            checkedThumbColor = ComposeColor(0xFFFFFFFF),
            checkedTrackColor = color,
            uncheckedThumbColor = ComposeColor(0xFFFFFFFF),
            uncheckedTrackColor = appColors().textSecondary.copy(alpha = 0.5f),
            uncheckedBorderColor = appColors().textSecondary.copy(alpha = 0.5f)
        )
    )
}

/**
 * Both parameters are passed to stringResource as resource IDs: yOrNull supplies the bold title
 * and selection the body text beneath it. Each must name an existing string resource, or
 * stringResource throws.
 */
@Composable
fun showStarRating(yOrNull: Int, selection: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().cardBackground, RoundedCornerShape(scaledDp(8)))
            .padding(horizontal = scaledDp(10), vertical = scaledDp(8))
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(yOrNull),
                modifier = Modifier.weight(1f),
                color = appColors().textPrimary,
                fontSize = scaledSp(10),
                fontWeight = FontWeight.Bold
            )

            Row {
                // The count is fixed at five identical star icons, and no parameter changes how
                // many are filled.
                repeat(5) {
                    Image(
                        painter = painterResource(R.drawable.ic_star),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = scaledDp(1))
                            .size(scaledDp(11))
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(scaledDp(4)))

        Text(
            text = stringResource(selection),
            color = appColors().textSecondary,
            fontSize = scaledSp(9),
            fontWeight = FontWeight.Normal,
            lineHeight = scaledSp(11)
        )
    }
}

/**
 * Shows a label from string resource x followed by two 28-scaled-dp columns. The first column
 * shows the check badge when inc is true and the dash otherwise. The second column always shows
 * the check badge, and both are tinted with restore.
 */
@Composable
@JvmName("showStatusRow")
fun showStatusRow(x: Int, inc: Boolean, restore: ComposeColor) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(8), vertical = scaledDp(5)),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Text(
            text = stringResource(x),
            color = appColors().textPrimary,
            fontSize = scaledSp(10),
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f)
        )

        Box(
            modifier = Modifier.width(scaledDp(28)),
            contentAlignment = Alignment.Center
        ) {
            if (inc) showRestoreButton(restore) else showDivider()
        }
        Spacer(modifier = Modifier.width(scaledDp(6)))
        Box(
            modifier = Modifier.width(scaledDp(28)),
            contentAlignment = Alignment.Center
        ) {
            showRestoreButton(restore)
        }
    }
}
