/*
 * Provides a sticker animation editor panel. Tabs choose the enter, exit, loop or frame-animation
 * category, a four-column grid picks an animation in that category, and a bottom strip edits the
 * matching duration. Enter, exit and loop edits stay in local Compose state and reach
 * onPhasesChanged through notifyChanged. That call is triggered by a change counter that restarts
 * an effect, and once more when the panel leaves composition. Frame-animation picks and
 * frame-duration changes skip that path and call onFramesChanged at once. Before reporting,
 * nullIfEmpty turns empty phases into null, and slider durations are rounded to tenths of a
 * second.
 */
package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.scaledDp
import app.ui.modifiers.debouncedClickable
import app.ui.motion.MotionRangeSlider
import app.ui.motion.MotionSectionTitle
import app.ui.motion.MotionValueText
import app.ui.settings.SettingSlider
import app.ui.slider.AppSlider
import app.ui.slider.appSliderColors
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.stickerAnimations
import editor.models.AnimationPhase as AnimationPhaseModel
import editor.models.StickerLayer
import kotlin.math.roundToInt

/**
 * Shows the animation panel for one sticker. sideGap is the sticker's time budget in seconds, and
 * the enter and exit durations must fit inside it together.
 */
@Composable
internal fun AnimationSettings(
    stickerLayer: StickerLayer?,
    enterAnim: AnimationPhaseModel?,
    loopAnim: AnimationPhaseModel?,
    exitAnim: AnimationPhaseModel?,
    frameAnim: String?,
    frameDuration: Int?,
    enabledFrames: Boolean?,
    sideGap: Float,
    onPhasesChanged: (enter: AnimationPhaseModel?, loop: AnimationPhaseModel?, exit: AnimationPhaseModel?) -> Unit,
    onFramesChanged: (name: String?, duration: Int?, loop: Boolean?) -> Unit,
    onClose: () -> Unit
) {
    LaunchedEffect(Unit) {}

    val stickerDuration = sideGap

    // A negative, NaN or under-0.2 value fails the range check, so the budget falls back to 3. For
    // example, sideGap 0.1 gives 3 and sideGap 4.5 stays 4.5.
    val totalDuration = if (stickerDuration in 0.2f..Float.MAX_VALUE) stickerDuration else 3f

    // A frame animation is only preselected when frames are enabled and it is still available
    val initialSelectedName = if (
        frameAnim != null && enabledFrames != false &&
        stickerAnimations.any { it.category == AnimationPhase.FRAMES && it.name.equals(frameAnim, ignoreCase = true) }
    ) frameAnim else null
    // This and the states below are seeded from the parameters on first composition only. The
    // remember calls have no keys, so later parameter values do not reset them.
    var selectedCategory by remember { mutableStateOf(if (initialSelectedName != null) AnimationPhase.FRAMES else AnimationPhase.IN) }
    val currentIn = remember { mutableStateOf(enterAnim) }
    val currentLoop = remember { mutableStateOf(loopAnim) }
    val currentOut = remember { mutableStateOf(exitAnim) }
    val selectedName = remember { mutableStateOf(initialSelectedName) }
    // Held in milliseconds, and defaults to 1000 when no frame duration is given.
    var framesDuration by remember { mutableIntStateOf(frameDuration ?: 1000) }
    // Recomputed on every composition, with null counted as true.
    val loopFrames = enabledFrames ?: true
    // Wrapped so the effect and the dispose block call the latest callback, not the one captured
    // when they started.
    val onPhasesChangedState = rememberUpdatedState(onPhasesChanged)
    val hasPendingChanges = remember { mutableStateOf(false) }
    // Has no meaning beyond keying the effect below. Every phase edit increments it.
    var changeCount by remember { mutableIntStateOf(0) }

    // Each increment cancels the running effect and starts a new one. Because notifyChanged clears
    // the pending flag, an edit is reported once, here or on dispose.
    LaunchedEffect(changeCount) {
        if (hasPendingChanges.value) {
            notifyChanged(hasPendingChanges, selectedName, onPhasesChangedState, currentIn, currentLoop, currentOut)
        }
    }

    // Flushes an edit that was not yet reported when the panel leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            if (hasPendingChanges.value) {
                notifyChanged(hasPendingChanges, selectedName, onPhasesChangedState, currentIn, currentLoop, currentOut)
            }
        }
    }

    // The exit clamp uses whatever the enter duration leaves, so the two never exceed the budget
    // together. For example, with a budget of 3, enter 2.5 and exit 1 give enterD 2.5 and exitD
    // 0.5.
    val enterD = (currentIn.value?.duration ?: 0.0f).coerceIn(0f, totalDuration)
    val exitD = (currentOut.value?.duration ?: 0.0f).coerceIn(0f, totalDuration - enterD)

    // The grid item whose name equals this value is drawn as selected. For a null value, that is
    // the leading "no animation" item.
    val selectedValueName = when (selectedCategory) {
        AnimationPhase.NONE -> null
        AnimationPhase.IN -> currentIn.value?.let { StickerAnimationUtils.nameOf(it) }
        AnimationPhase.OUT -> currentOut.value?.let { StickerAnimationUtils.nameOf(it) }
        AnimationPhase.LOOP -> currentLoop.value?.let { StickerAnimationUtils.nameOf(it) }
        AnimationPhase.FRAMES -> selectedName.value
    }

    // The leading null entry stands for "no animation"
    val framesInCategory = remember(selectedCategory) {
        listOf(null) + stickerAnimations.filter { it.category == selectedCategory }
    }

    val appColors = AppTheme.colors()
    val isDarkTheme = AppTheme.isDarkTheme
    val playIcon = if (isDarkTheme) R.drawable.ic_play_circle_dark else R.drawable.ic_play_circle

    // NONE is never offered as a tab.
    val tabs = listOf(AnimationPhase.IN, AnimationPhase.OUT, AnimationPhase.LOOP, AnimationPhase.FRAMES)

    // The bottom duration strip is aligned to the bottom of this fixed-height box and drawn over
    // the lower part of the grid column.
    Box(Modifier.height(scaledDp(180))) {
        Column(Modifier.align(Alignment.TopCenter).padding(horizontal = scaledDp(4))) {
            Row(Modifier.padding(vertical = scaledDp(4)), verticalAlignment = Alignment.CenterVertically) {
                // Despite the play icon, tapping it only calls onClose.
                Image(
                    painter = painterResource(playIcon),
                    contentDescription = null,
                    modifier = Modifier.size(scaledDp(24)).padding(horizontal = scaledDp(4)).debouncedClickable { onClose() }
                )
                for (phase in tabs) {
                    // The dot below depends on each phase's valid flag. For the frames tab it
                    // depends only on whether a name is selected.
                    val hasValue = when (phase) {
                        AnimationPhase.IN -> currentIn.value?.valid == true
                        AnimationPhase.OUT -> currentOut.value?.valid == true
                        AnimationPhase.LOOP -> currentLoop.value?.valid == true
                        else -> selectedName.value != null
                    }
                    Box {
                        AnimationPhaseTab(phase, phase == selectedCategory) { selectedCategory = phase }
                        if (hasValue) {
                            // Marks tabs that already have an animation set
                            Box(
                                Modifier.align(Alignment.TopEnd)
                                    .padding(top = scaledDp(3))
                                    .size(scaledDp(4))
                                    .background(appColors.accent, CircleShape)
                            )
                        }
                    }
                }
            }
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                items(framesInCategory) { option ->
                    val optionName = option?.name
                    AnimationOptionItem(
                        layer = stickerLayer,
                        name = optionName,
                        selected = optionName == selectedValueName,
                        icon = playIcon,
                        colors = appColors,
                        onClick = {
                            if (selectedCategory == AnimationPhase.FRAMES) {
                                // A frame pick is reported immediately with the current
                                // millisecond duration and loop flag. Picking the null item
                                // reports a null name.
                                selectedName.value = optionName
                                onFramesChanged(optionName, framesDuration, loopFrames)
                            } else {
                                // Enter and exit picks take the current clamped durations. A loop
                                // pick keeps the previous loop duration, which may be null. The
                                // null item yields null, which clears that phase.
                                val picked = optionName?.let { name ->
                                    when (selectedCategory) {
                                        AnimationPhase.IN -> AnimationPhaseModel(name, enterD)
                                        AnimationPhase.OUT -> AnimationPhaseModel(name, exitD)
                                        else -> AnimationPhaseModel(name, currentLoop.value?.duration)
                                    }
                                }
                                when (selectedCategory) {
                                    AnimationPhase.IN -> currentIn.value = picked
                                    AnimationPhase.OUT -> currentOut.value = picked
                                    AnimationPhase.LOOP -> currentLoop.value = picked
                                    else -> {}
                                }
                                // Only marks the edit. The effect keyed on changeCount reports it
                                // after this composition.
                                hasPendingChanges.value = true
                                changeCount++
                            }
                        }
                    )
                }
            }
        }

        Column(
            Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(appColors.surface)
        ) {
            HorizontalDivider(thickness = 1.dp, color = appColors.divider)
            Column(Modifier.padding(horizontal = scaledDp(8), vertical = scaledDp(3))) {
                if (selectedCategory == AnimationPhase.FRAMES) {
                    if (selectedName.value != null) {
                        // Converts milliseconds to seconds for the slider, for example 1250
                        // becomes 1.25. The callback converts back by rounding seconds times 1000.
                        val fDuration = framesDuration / 1000f
                        SettingSlider("Duration", "AnimDuration", fDuration, 0.1f, 3f, 29, false) { seconds ->
                            framesDuration = (seconds * 1000).roundToInt()
                            // Reports null for the loop argument here, unlike a grid pick, which
                            // passes loopFrames.
                            onFramesChanged(selectedName.value, framesDuration, null)
                        }
                    }
                } else if (selectedCategory == AnimationPhase.LOOP) {
                    val d = currentLoop.value?.duration
                    // A missing or non-positive loop duration is shown as 1.5. The result is then
                    // clamped to the 0.1 to 5 slider range.
                    val loopDuration = if (d != null && d > 0f) d else 1.5f
                    val valF = loopDuration.coerceIn(0.1f, 5.0f)
                    MotionSectionTitle("Loop duration")
                    Row(Modifier.height(scaledDp(22)), verticalAlignment = Alignment.CenterVertically) {
                        val sliderModifier = Modifier.height(scaledDp(4)).padding(end = scaledDp(2)).weight(1f)
                        // The slider only accepts input while the loop phase is valid.
                        val enabled = currentLoop.value?.valid == true
                        val thumbSize = scaledDp(7)
                        val trackHeight = scaledDp(3)
                        val sliderColors = appSliderColors(appColors.primary, appColors.primary, appColors.track)
                        // In the change handler, copy on a null loop phase leaves it null. The
                        // pending flag and counter still advance, so the phases are reported again
                        // unchanged.
                        AppSlider(
                            valF,
                            { value ->
                                currentLoop.value = currentLoop.value?.copy(duration = value.roundToTenth())
                                hasPendingChanges.value = true
                                changeCount++
                            },
                            sliderModifier,
                            enabled,
                            0.1f..5.0f,
                            trackHeight,
                            thumbSize,
                            sliderColors,
                            false
                        )
                        // Shows the clamped value, not the stored one, which can differ when the
                        // stored duration is missing or out of range.
                        MotionValueText(valF)
                    }
                } else {
                    MotionSectionTitle("In and out motion duration")
                    Row(Modifier.height(scaledDp(22)), verticalAlignment = Alignment.CenterVertically) {
                        MotionValueText(enterD)
                        // The start handle is the enter duration and the gap after the end handle
                        // is the exit duration. For example, a budget of 3 with enter 0.5 and exit
                        // 1 gives the range 0.5 to 2.0.
                        MotionRangeSlider(
                            enterD..(totalDuration - exitD),
                            0f..totalDuration,
                            { range ->
                                currentIn.value = currentIn.value?.copy(duration = range.start.roundToTenth())
                                // Moving the end handle to 2.26 with a budget of 3 stores an exit
                                // of 0.74, rounded to 0.7. As with the loop slider, a null phase
                                // stays null.
                                currentOut.value = currentOut.value?.copy(duration = (totalDuration - range.endInclusive).roundToTenth())
                                hasPendingChanges.value = true
                                changeCount++
                            },
                            Modifier.weight(1f).padding(horizontal = scaledDp(2))
                        )
                        MotionValueText(exitD)
                    }
                }
            }
        }
    }
}

// Reports the edited phases (empty ones as null) and clears the frame selection
fun notifyChanged(
    hasPendingChanges: MutableState<Boolean>,
    selectedName: MutableState<String?>,
    onDurationsChanged: State<(enter: AnimationPhaseModel?, loop: AnimationPhaseModel?, exit: AnimationPhaseModel?) -> Unit>,
    currentIn: MutableState<AnimationPhaseModel?>,
    currentLoop: MutableState<AnimationPhaseModel?>,
    currentOut: MutableState<AnimationPhaseModel?>
) {
    // Cleared before the callback runs, so a later effect or dispose does not report the same edit
    // again.
    hasPendingChanges.value = false
    selectedName.value = null
    // Reads the callback through the State, so the most recent lambda passed to AnimationSettings
    // is used.
    onDurationsChanged.value(
        currentIn.value?.let { nullIfEmpty(it) },
        currentLoop.value?.let { nullIfEmpty(it) },
        currentOut.value?.let { nullIfEmpty(it) }
    )
}

/**
 * Returns null only when the phase is not valid and its duration is null, zero or negative. An
 * invalid phase with duration 0.5 is kept, and so is a valid phase with no duration.
 */
fun nullIfEmpty(phase: AnimationPhaseModel): AnimationPhaseModel? {
    return if (!(phase.valid) && ((phase.duration ?: 0f) <= 0f)) null else phase
}

/**
 * Scales by ten, rounds to the nearest integer and scales back. For example, 2.37 becomes 23.7,
 * then 24, then 2.4.
 */
fun Float.roundToTenth(): Float = (this * 10).roundToInt() / 10f
