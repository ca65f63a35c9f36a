/*
 * Shows a sheet for choosing the in, loop and out animations of a text and their durations, along
 * with the two-thumb canvas range slider it uses for the in and out times. The three phases live
 * in remembered states that are seeded from the parameters. A click on a preset replaces one phase
 * and notifies the parent at once. A slider drag edits the states, raises an interaction flag and
 * bumps a token, so the parent hears about the change either 150 ms after the last drag step or
 * when the sheet leaves the composition. Every notification goes through notifyPhasesChanged,
 * which clears the flag and drops phases that are neither valid nor timed. The in and out
 * durations share one timeline of safeMaxDuration: the in time runs from the start, and the out
 * time is measured back from the end.
 */
package sheets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.AnimationCategory
import animations.AnimationPreset
import app.animation.TextAnimations
import animations.animationNameOf
import app.R
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.coroutines.delay
import editor.models.AnimationPhase
import modifiers.noRippleClickable
import slider.ColorSlider
import slider.SliderColor
import slider.SliderColorDefaults
import app.ui.theme.AppTheme
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Range slider drawn on a canvas with two draggable thumbs.
 */
@Composable
fun DurationRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier
) {
    val colors = AppTheme.colors()
    val density = LocalDensity.current
    // Thumb radius and track thickness are converted to pixels once per composition, because both
    // the hit mapping and the drawing work in pixels.
    val thumbRadiusPx = with(density) { scaledDp(7).toPx() }
    val trackHeightPx = with(density) { scaledDp(3).toPx() }
    // The pointerInput block restarts only when valueRange or the thumb radius changes, so it
    // reads the value and the callback through these updated states instead of capturing stale
    // ones.
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    // An empty or inverted range falls back to a span of 1, which keeps the divisions in valueAt
    // and in the drawing away from zero.
    val span = (valueRange.endInclusive - valueRange.start).takeIf { it > 0f } ?: 1f

    Canvas(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(valueRange, thumbRadiusPx) {
                // maps a horizontal position to a value inside valueRange
                fun valueAt(x: Float): Float {
                    // The track is inset by one thumb radius on each side so that a thumb at
                    // either end is drawn fully. For example, a width of 200 px with a 10 px
                    // radius gives 180 px, and a touch at x = 100 maps to fraction 0.5, which is
                    // 1.5 in a 0..3 range.
                    val trackWidth = (size.width - 2 * thumbRadiusPx).coerceAtLeast(1f)
                    val fraction = ((x - thumbRadiusPx) / trackWidth).coerceIn(0f, 1f)
                    return valueRange.start + fraction * span
                }

                // Picks the thumb nearer the touch at drag start and keeps it for the whole drag;
                // on a tie the start thumb wins until the drag's direction picks one.
                var draggingStart = true
                // Each drag step reports the absolute position under the finger, not the
                // accumulated dragAmount, so the thumb stays under the finger even if the earlier
                // steps were clamped.
                detectDragGestures(
                    onDragStart = { offset ->
                        val position = valueAt(offset.x)
                        draggingStart = abs(position - currentValue.start) <=
                            abs(position - currentValue.endInclusive)
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        val position = valueAt(change.position.x)
                        val range = currentValue
                        // While both thumbs hold the same value, the drag direction picks the thumb.
                        if (range.start == range.endInclusive) draggingStart = dragAmount.x < 0f
                        currentOnValueChange(
                            if (draggingStart) {
                                // Clamping to the other thumb keeps start <= endInclusive, so the
                                // thumbs can meet but never cross.
                                position.coerceAtMost(range.endInclusive)..range.endInclusive
                            } else {
                                range.start..position.coerceAtLeast(range.start)
                            }
                        )
                    }
                )
            }
    ) {
        // The same inset as in valueAt places the thumbs. With a 180 px track, a 10 px radius and
        // a 0..3 range, the value 1.5 draws at x = 100.
        val trackWidth = size.width - 2 * thumbRadiusPx
        val centerY = size.height / 2f
        val startX = thumbRadiusPx + (value.start - valueRange.start) / span * trackWidth
        val endX = thumbRadiusPx + (value.endInclusive - valueRange.start) / span * trackWidth
        // The inactive track spans the whole inset width, and the active segment drawn next covers
        // only the part between the two thumbs.
        drawLine(
            color = colors.trackInactive,
            start = Offset(thumbRadiusPx, centerY),
            end = Offset(size.width - thumbRadiusPx, centerY),
            strokeWidth = trackHeightPx,
            cap = StrokeCap.Round
        )
        drawLine(
            color = colors.textPrimary,
            start = Offset(startX, centerY),
            end = Offset(endX, centerY),
            strokeWidth = trackHeightPx,
            cap = StrokeCap.Round
        )
        drawCircle(color = colors.textPrimary, radius = thumbRadiusPx, center = Offset(startX, centerY))
        drawCircle(color = colors.textPrimary, radius = thumbRadiusPx, center = Offset(endX, centerY))
    }
}

@Composable
fun MultipleAnimationSheet(
    animationPhase1: AnimationPhase?,
    animationPhase2: AnimationPhase?,
    animationPhase3: AnimationPhase?,
    maxDuration: Float,
    onPhasesChanged: (AnimationPhase?, AnimationPhase?, AnimationPhase?) -> Unit,
    onClose: () -> Unit
) {
    // A maximum that is NaN, infinite or below 0.2 s is replaced by 3 s, so the clamps below
    // always get a positive upper bound.
    val safeMaxDuration = maxDuration.takeIf { it.isFinite() && it >= 0.2f } ?: 3f
    var selectedCategory by remember { mutableStateOf(AnimationCategory.IN) }

    // source-of-truth states: in, loop and out phases
    val phase1State = remember { mutableStateOf(animationPhase1) }
    val phase2State = remember { mutableStateOf(animationPhase2) }
    val phase3State = remember { mutableStateOf(animationPhase3) }
    // Notifications read the callback through this state, so a debounced or dispose-time flush
    // reaches the newest onPhasesChanged.
    val latestCallback = rememberUpdatedState(onPhasesChanged)

    // true while the user drags a slider; cleared once the parent is notified
    val isInteracting = remember { mutableStateOf(false) }
    // Each drag step increments this token. The LaunchedEffect below is keyed on it, so every step
    // cancels the pending delay and starts a new one, and only a pause of 150 ms lets the flush
    // run.
    val dragToken = remember { mutableIntStateOf(0) }

    // notifies the parent 150 ms after the last drag step
    LaunchedEffect(dragToken.intValue) {
        // The token is 0 on first composition, before any drag, so nothing is sent then.
        if (dragToken.intValue == 0) return@LaunchedEffect
        delay(150L)
        // A preset click in the meantime may already have notified and cleared the flag, so the
        // flush runs only if the change is still pending.
        if (isInteracting.value) {
            notifyPhasesChanged(isInteracting, latestCallback, phase1State, phase2State, phase3State)
        }
    }

    // flushes a pending change when the sheet leaves the composition
    DisposableEffect(Unit) {
        // If the sheet closes within the 150 ms window, the cancelled effect never flushes, so the
        // pending change is sent here instead.
        onDispose {
            if (isInteracting.value) {
                notifyPhasesChanged(isInteracting, latestCallback, phase1State, phase2State, phase3State)
            }
        }
    }

    // The in duration is clamped to the timeline, and the out duration to whatever the in part
    // leaves. For example, with a maximum of 3, an in of 2 and an out of 1.5, the results are
    // in1End = 2 and out2End = 1.
    val in1End = ((phase1State.value?.duration) ?: 0f).coerceIn(0f, safeMaxDuration)
    val out2End = ((phase3State.value?.duration) ?: 0f).coerceIn(0f, safeMaxDuration - in1End)

    // The name of the current phase for the selected tab is used only to highlight the matching
    // preset in the grid; any category other than the three tabs matches nothing.
    val selectedAnimationName = when (selectedCategory) {
        AnimationCategory.IN -> phase1State.value?.let { animationNameOf(it) }
        AnimationCategory.OUT -> phase3State.value?.let { animationNameOf(it) }
        AnimationCategory.LOOP -> phase2State.value?.let { animationNameOf(it) }
        else -> null
    }

    // the leading null entry stands for "no animation"
    val availablePresets = remember(selectedCategory) {
        // The list is rebuilt only when the tab changes.
        listOf<AnimationPreset?>(null) + TextAnimations.presets.filter { it.category == selectedCategory }
    }

    val colors = AppTheme.colors()
    val isDarkTheme = AppTheme.isDarkTheme
    // The same theme-dependent close icon serves as the sheet's close button and as the "no
    // animation" grid cell.
    val closeIconRes = if (isDarkTheme) R.drawable.canceldark else R.drawable.cancellight

    // The preset grid is aligned to the top and the duration controls to the bottom of a
    // fixed-height box, and the controls' surface background is painted over whatever part of the
    // grid lies beneath them.
    Box(modifier = Modifier.height(scaledDp(180))) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = scaledDp(4))
        ) {
            // Header row
            Row(
                modifier = Modifier.padding(vertical = scaledDp(4)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(closeIconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(scaledDp(24))
                        .padding(horizontal = scaledDp(4))
                        .noRippleClickable { onClose() }
                )

                // Category chips
                listOf(
                    AnimationCategory.IN,
                    AnimationCategory.OUT,
                    AnimationCategory.LOOP
                ).forEach { cat ->
                    val hasAnimation = when (cat) {
                        // A small dot marks each tab whose phase is valid; the LOOP tab falls into
                        // the else branch and checks the loop phase.
                        AnimationCategory.IN -> phase1State.value?.isValid() == true
                        AnimationCategory.OUT -> phase3State.value?.isValid() == true
                        else -> phase2State.value?.isValid() == true
                    }
                    Box {
                        AnimationCategoryRow(cat, cat == selectedCategory) { selectedCategory = cat }
                        if (hasAnimation) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = scaledDp(3))
                                    .size(scaledDp(4))
                                    .background(colors.indicator, CircleShape)
                            )
                        }
                    }
                }
            }

            // The grid shows four cells per row, and the first cell is always the "no animation"
            // entry.
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                items(availablePresets) { preset ->
                    Box(
                        modifier = Modifier
                            .padding(scaledDp(4))
                            .clickable {
                                // The loop phase is the default target for any category other than
                                // IN and OUT.
                                val target = when (selectedCategory) {
                                    AnimationCategory.IN -> phase1State
                                    AnimationCategory.OUT -> phase3State
                                    else -> phase2State
                                }
                                // A new in or out phase takes the clamped duration currently shown
                                // on the range slider, while a loop phase keeps its previous
                                // duration, which is null if there was no loop phase.
                                val duration = when (selectedCategory) {
                                    AnimationCategory.IN -> in1End
                                    AnimationCategory.OUT -> out2End
                                    else -> phase2State.value?.duration
                                }
                                // Choosing the "no animation" cell sets the phase to null.
                                target.value = preset?.let { AnimationPhase(it.name, duration) }
                                // A click is reported immediately, not debounced, and this also
                                // clears any interaction flag left by a drag.
                                notifyPhasesChanged(
                                    isInteracting,
                                    latestCallback,
                                    phase1State,
                                    phase2State,
                                    phase3State
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        if (preset == null) {
                            Image(
                                painter = painterResource(closeIconRes),
                                contentDescription = null,
                                modifier = Modifier.size(scaledDp(24))
                            )
                        } else {
                            Text(
                                text = preset.name,
                                color = if (preset.name == selectedAnimationName) colors.indicator else colors.textPrimary,
                                fontSize = scaledSp(8)
                            )
                        }
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(colors.surface)
        ) {
            HorizontalDivider(thickness = 1.dp, color = colors.divider)

            Column(modifier = Modifier.padding(horizontal = scaledDp(8), vertical = scaledDp(3))) {
                // The LOOP tab edits a single loop duration, while the IN and OUT tabs share one
                // range slider for both the in and out times.
                if (selectedCategory == AnimationCategory.LOOP) {
                    // A missing or non-positive loop duration is shown as 1.5 s, and the value is
                    // then clamped to the slider's 0.1..5 s range.
                    val loopSec = (phase2State.value?.duration)?.takeIf { it > 0f } ?: 1.5f
                    val loopClamped = loopSec.coerceIn(0.1f, 5f)

                    SectionLabel("Loop duration")
                    Row(
                        modifier = Modifier.height(scaledDp(22)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ColorSlider(
                            loopClamped,
                            { seconds: Float ->
                                phase2State.value = phase2State.value?.copy(duration = seconds)
                                isInteracting.value = true
                                // Instead of notifying at once, the drag step marks a pending
                                // change and restarts the 150 ms wait.
                                dragToken.intValue++
                            },
                            Modifier
                                .height(scaledDp(4))
                                .padding(end = scaledDp(2))
                                .weight(1f),
                            phase2State.value?.isValid() == true,
                            0.1f..5f,
                            scaledDp(3),
                            scaledDp(7),
                            SliderColorDefaults.colors(
                                SliderColor(colors.textPrimary),
                                SliderColor(colors.textPrimary),
                                SliderColor(colors.trackInactive)
                            ),
                            false
                        )
                        DurationLabel(loopClamped)
                    }
                } else {
                    SectionLabel("In and out motion duration")
                    Row(
                        modifier = Modifier.height(scaledDp(22)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The left label shows the in duration, and the right label shows the out
                        // duration.
                        DurationLabel(in1End)

                        // The right thumb sits at the maximum minus the out time. For example,
                        // with a maximum of 3, an in of 0.5 and an out of 1, the range is
                        // 0.5..2.0; dragging the right thumb to 2.5 then sets the out time to 0.5.
                        DurationRangeSlider(
                            value = in1End..(safeMaxDuration - out2End),
                            valueRange = 0f..safeMaxDuration,
                            onValueChange = { range ->
                                phase1State.value = phase1State.value?.copy(duration = range.start)
                                phase3State.value =
                                    phase3State.value?.copy(duration = safeMaxDuration - range.endInclusive)
                                isInteracting.value = true
                                dragToken.intValue++
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = scaledDp(2))
                        )

                        DurationLabel(out2End)
                    }
                }
            }
        }
    }
}

@Composable
fun SectionLabel(text: String) {
    Text(
        text = text,
        color = AppTheme.colors().textPrimary,
        fontSize = scaledSp(9),
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun DurationLabel(endSec: Float) {
    // Durations are shown to one decimal; for example, 1.26 becomes 12.6, rounds to 13 and is
    // shown as "1.3s".
    Text(
        text = "${endSec.roundToTenth()}s",
        modifier = Modifier.width(scaledDp(28)),
        color = AppTheme.colors().textPrimary,
        fontSize = scaledSp(8),
        textAlign = TextAlign.Center
    )
}

// ---------- helpers ----------

/**
 * Clears the interaction flag and notifies the parent with the current phases,
 * dropping the ones that carry no animation.
 */
fun notifyPhasesChanged(
    isInteracting: MutableState<Boolean>,
    latest: State<(AnimationPhase?, AnimationPhase?, AnimationPhase?) -> Unit>,
    p1: MutableState<AnimationPhase?>,
    p2: MutableState<AnimationPhase?>,
    p3: MutableState<AnimationPhase?>
) {
    // Clearing the flag first means a later debounce or dispose check finds nothing pending and
    // does not send the same state again.
    isInteracting.value = false
    // A null phase stays null, and any other phase passes through validPhaseOrNull.
    val a1 = p1.value?.let { validPhaseOrNull(it) }
    val a2 = p2.value?.let { validPhaseOrNull(it) }
    val a3 = p3.value?.let { validPhaseOrNull(it) }
    latest.value(a1, a2, a3)
}

/**
 * A phase is kept if it is valid or has a positive duration. For example, an invalid phase with a
 * null or zero duration is dropped, while one with 0.5 s is kept.
 */
fun validPhaseOrNull(phase: AnimationPhase): AnimationPhase? =
    if (phase.isValid() || (phase.duration ?: 0f) > 0f) phase else null

/**
 * The value is scaled by 10, rounded to the nearest integer and scaled back; for example, 2.34
 * gives 23.4, which rounds to 23 and becomes 2.3.
 */
fun Float.roundToTenth(): Float = (this * 10).roundToInt() / 10f
