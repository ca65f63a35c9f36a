/*
 * Shows trim-range controls for the selected clip. The media length is the video's duration, or 10
 * s for non-videos and zero durations. The trim length is capped at that media length, and the
 * start time is rounded to one decimal. In "Create" and "AiTemplate" modes, an effect seeds the
 * local timer from these values and reports it through updatedTimer. "Create" and "Autocut" show
 * start, duration and end labels read from timerState. "Template" uses FilterSlider and every
 * other mode uses CustomRangeCreateSlider, and both report the chosen range rounded to tenths
 * through updatedTimer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.talnedor.processors.ScreenDimensions
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import app.media.serial.FileSelectionModel
import editor.models.Clip
import androidx.compose.ui.text.style.TextAlign
import app.editor.slider.CustomRangeCreateSlider
import app.editor.slider.FilterSlider
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import app.util.DebugLog
import app.util.UiUtils
import kotlin.math.roundToInt

@Composable
fun ClippingSlidersScreen(
    mediaItemType: String,
    localFileSelectionModel: MutableState<FileSelectionModel?>,
    localSelectedClip :MutableState<Clip?>,
    timer: Pair<Float, Float>,
    updatedTimer: (Pair<Float, Float>, Boolean) -> Unit
) {
    // The remember below has no key, so later changes to the timer parameter are not picked up by
    // timerState.
    val context = LocalContext.current
    // Starts at the passed timer. Only the initializing effect and the Create-slider callback write it, so
    // in other modes the labels can stay at that timer.
    val timerState = remember { mutableStateOf(timer) }

    // With no clip selected, nothing is drawn, not even the spacer.
    localSelectedClip.value?.let { clipNonNull ->

        val fileNonNull = clipNonNull.file!!

        // Ensure file type check for totalMediaDuration
        val totalMediaDuration = if (fileNonNull.fileType == "Video" && fileNonNull.uriDuration != 0.0) fileNonNull.uriDuration else 10.0

        // Ensure trimDuration doesn't exceed totalMediaDuration
        val trimDuration = clipNonNull.duration ?: 1.0
        // The trim length is capped at the media length. A 12.34 s clip on an 8 s video takes the
        // 8 s branch; on a 20 s video it keeps 12.34 before rounding.
        val boundedTrimDuration = if (trimDuration > totalMediaDuration) UiUtils.roundToOneDecimal(totalMediaDuration) else UiUtils.roundToOneDecimal(trimDuration)
        val trimStartTime = UiUtils.roundToOneDecimal(fileNonNull.trimStartTime)
        val localFileUri = fileNonNull.uriString

        // Keyed on mode and file URI, this runs on entry and again when another file is picked,
        // but not when the trim changes. In "Autocut" the labels show without this seeding, so
        // they keep the passed timer until the slider moves.
        LaunchedEffect(mediaItemType, localFileUri) {
            if (mediaItemType == "Create" || mediaItemType == "AiTemplate") {
                val timerStart = trimStartTime.toFloat()
                // The end is the start plus the capped length, so start 2.0 with length 5.0 gives
                // (2.0, 7.0).
                val timerEnd = (trimStartTime + boundedTrimDuration).toFloat()

                timerState.value = Pair(timerStart, timerEnd)
                // The parent receives the seeded range too, so its timer matches the labels before
                // the slider is touched.
                updatedTimer(Pair(timerStart, timerEnd), true)

                DebugLog.log("MEDIA_ITEM_UPDATED_LOG", "TIMER_INIT-->Initialized timer: $timerStart, $timerEnd")
            }
        }

        VerticalSpacer(ScreenDimensions.scaledDp(3))
        // This sits in the composable body, so it logs on every recomposition.
        DebugLog.log("TIME_LOG", "videoDuration:${totalMediaDuration}, trimDuration:${trimDuration}, videoStartTime:" + "${fileNonNull.uriStartTime}")

        Box(modifier = Modifier.wrapContentWidth().padding(ScreenDimensions.scaledDp(4))) {
        // Add start and end timers if the screen is "Create" or "Autocut"
        Column(modifier = Modifier) {

        // Row with left, center and right aligned texts based on start and end times
        if (mediaItemType == "Create" || mediaItemType == "Autocut") {
            // SpaceBetween pushes the start and end labels to the edges with the duration between
            // them. The duration is second minus first, so (2.0, 7.0) shows 5.0s.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenDimensions.scaledDp(10),vertical = ScreenDimensions.scaledDp(4)),
                horizontalArrangement = Arrangement.SpaceBetween) {

                // Text on the Left (Start Time)
                Text(text = "${UiUtils.roundFloatToOneDecimal(timerState.value.first.toFloat())}s",
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors().textSecondary,
                    fontSize = ScreenDimensions.scaledSp(10),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start)

                // Center Text (Duration)
                Text(text = "${UiUtils.roundFloatToOneDecimal(timerState.value.second.toFloat()-timerState.value.first.toFloat())}s",
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors().textSecondary,
                    fontSize = ScreenDimensions.scaledSp(10),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)

                // Text on the Right (End Time)
                Text(text = "${UiUtils.roundFloatToOneDecimal(timerState.value.second.toFloat())}s",
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors().textSecondary,
                    fontSize = ScreenDimensions.scaledSp(10),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End)

            }
        }

        // Custom slider

        val parsedUri = Uri.parse(fileNonNull.uriString)
        // Keying on the parsed URI discards whatever the slider remembered once the file changes,
        // so it rebuilds from the new start and range.
        key(parsedUri) {
        // A non-null path takes precedence over the content URI as the slider's media source.
        val fragmentPath = fileNonNull.path?.let { Uri.parse(it) } ?: parsedUri
        val fileType = fileNonNull.fileType

        // Template mode only reports the range upward and never writes timerState; its labels are
        // not shown anyway.
        if (mediaItemType == "Template") {
            // Both ends are rounded to tenths before reporting, so 3.46 becomes 34.6, rounds to
            // 35, then 3.5.
            FilterSlider(
                modifier = Modifier.Companion.fillMaxWidth(),
                context = context,
                videoUri = fragmentPath,
                duration = totalMediaDuration,
                range = boundedTrimDuration,
                start = trimStartTime,
                fileType = fileType,
                onValueChange = { first, second ->
                    val start = (first * 10).roundToInt() / 10.0
                    val end = (second * 10).roundToInt() / 10.0
                    updatedTimer(Pair(start.toFloat(), end.toFloat()), true)
                },
                onValueChangeMillis = { _, _ -> }
            )
        } else {
            DebugLog.log("LOCAL_FILE_LOG","${totalMediaDuration.toString()}, $boundedTrimDuration, ${"$"}")
            // Here the unrounded values go into timerState for the labels, while updatedTimer gets
            // them rounded to tenths. Both sliders ignore the millisecond callback.
            CustomRangeCreateSlider(
                modifier = Modifier.Companion.fillMaxWidth(),
                context = context,
                videoUri = fragmentPath,
                maxValue = totalMediaDuration,
                rangeLength = boundedTrimDuration,
                startValue = trimStartTime,
                fileType = fileType,
                onValueChange = { _, first, second ->
                    val newTimer = Pair(first.toFloat(), second.toFloat())
                    timerState.value = newTimer // Update the state
                    val start = (newTimer.first *10).roundToInt()/10.0
                    val end = (newTimer.second * 10).roundToInt()/10.0
                    updatedTimer(Pair(start.toFloat(), end.toFloat()), true)
                },
                onValueChangeMillis = { _, _ -> }
            )
        }
        }
    }
    }
    }
}
