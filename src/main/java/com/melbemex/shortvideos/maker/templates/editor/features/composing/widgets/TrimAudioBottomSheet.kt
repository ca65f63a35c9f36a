/*
 * Shows a bottom sheet for trimming the audio currently selected in PelroLioSelectionViewModel.
 * TrimAudioBottomSheet seeds shared startTime/endTime states from the file's saved trim values,
 * feeds them to BackgroundAudioPlayerSeek in milliseconds, and hosts AmplitudaBox. AmplitudaBox
 * extracts waveform amplitudes on a background dispatcher behind one file-level mutex, then draws
 * a waveform with a range slider that writes back into those same states. The Trim button, or
 * launchAudioTrim, runs trimAudioToFile, which reads the states at that moment, trims on the IO
 * dispatcher and shows a toast, closing the sheet only on success.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import com.linc.amplituda.Amplituda
import com.linc.amplituda.Cache
import com.linc.audiowaveform.AudioWaveform
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players.BackgroundAudioPlayerSeek
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import dimens.scaledDp
import app.dispatch.AmplitudaErrorHandler
import app.scrollanim.CircularIndicatorWithPadding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.media.serial.SelectedAudioFile
import org.koin.androidx.compose.koinViewModel
import app.editor.slider.LayerRangeSlider as AudioTrimRangeSlider
import app.ui.theme.AppTheme
import theme.ScrimColor
import app.audio.trim.trimAudioFile
import app.util.DebugLog
import app.util.UiUtils.showToastById
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Draws the waveform and trim slider for one file; startTime and endTime are owned by the caller
 * and updated here when the slider moves.
 */
@Composable
fun AmplitudaBox(
    context: Context,
    file: SelectedAudioFile,
    startTime: MutableFloatState,
    endTime: MutableFloatState,
    returnProgress: (endProgress: Float, startProgress: Float, currentProgress: Float) -> Unit
) {
    val sampleAudioFilePath = file.audioPath
    val audioDuration = file.audioDuration
    val audioTrimEndTime = file.audioTrimEndTime

    // A zero audioTrimEndTime means no saved end, so the whole duration is used: end 0 with
    // duration 30 gives 30, while end 12 gives 12.
    val remoteAudioDuration: Float = if (audioTrimEndTime != 0f) audioTrimEndTime else audioDuration

    // Null until the first load finishes; a failed load sets it to an empty list rather than back
    // to null.
    val amplitudesState = remember { mutableStateOf<List<Int>?>(null) }
    val isLoading = remember { mutableStateOf(true) }

    // Create a mutable state for manual updates
    val trimmerSeekState = remember {
        // The waveform's progress starts at the trim end value and is later moved by drags on the
        // waveform or by slider changes.
        mutableFloatStateOf(remoteAudioDuration)
    }

    // Update progress whenever trimmerSeekState changes
    LaunchedEffect(trimmerSeekState.floatValue) {
        DebugLog.write(
            "Trimmer_Timer_LOG",
            "${remoteAudioDuration}, ${trimmerSeekState.floatValue}, ${startTime.floatValue}, ${endTime.floatValue}"
        )
        // Runs only when the seek value changes, so a change to startTime or endTime alone
        // triggers no callback until the slider also moves the seek value.
        returnProgress(
            trimmerSeekState.floatValue,
            startTime.floatValue,
            endTime.floatValue
        )
    }

    // Load amplitudes when sampleAudioFilePath changes
    LaunchedEffect(sampleAudioFilePath) {
        // Keyed on the path, so a different file restarts extraction and shows the indicator
        // again; the previous run is cancelled.
        isLoading.value = true
        try {
            // Extraction runs off the main thread, and the mutex is shared by every AmplitudaBox,
            // so a second box waits for the first to finish.
            val result = withContext(Dispatchers.Default) {
                // Only one amplitude extraction runs at a time
                mutex.withLock {
                    val amplituda = Amplituda(context)
                    amplituda.processAudio(sampleAudioFilePath, Cache.withParams(2))
                        .get(AmplitudaErrorHandler())
                        .amplitudesAsList()
                }
            }
            amplitudesState.value = result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            DebugLog.write("Error_LOG", e.message.toString())
            // Failure still ends loading, so the slider is shown over an empty waveform instead of
            // a spinner that never stops.
            amplitudesState.value = emptyList()
        } finally {
            isLoading.value = false
        }
    }

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .height(scaledDp(52))
            .padding(horizontal = scaledDp(10), vertical = scaledDp(4))
            .background(color = AppTheme.colors.waveformBackground, shape = RoundedCornerShape(scaledDp(8)))
    ) {
        // While loading, neither the waveform nor the slider is composed, so no trim edits are
        // possible.
        if (isLoading.value) {
            CircularIndicatorWithPadding()
        } else {
            // After loading this is never null, so the waveform is always drawn, possibly with no
            // spikes.
            amplitudesState.value?.let { amplitudes ->
                AudioWaveform(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    style = Fill,
                    progressBrush = SolidColor(Color.White),
                    waveformBrush = SolidColor(Color.White),
                    spikeWidth = scaledDp(4),
                    spikePadding = scaledDp(2),
                    spikeRadius = scaledDp(4),
                    progress = trimmerSeekState.floatValue,
                    amplitudes = amplitudes,
                    onProgressChangeFinished = {},
                    onProgressChange = { trimmerSeekState.floatValue = it }
                )
            }
            // Arguments are the full duration as the range, the current end, and the saved start;
            // the first callback receives the new start and end as doubles.
            AudioTrimRangeSlider(
                Modifier.fillMaxSize().align(Alignment.Center),
                audioDuration.toDouble(),
                remoteAudioDuration.toDouble(),
                file.audioTrimStartTime.toDouble(),
                { start, end ->
                    startTime.floatValue = start.toFloat()
                    endTime.floatValue = end.toFloat()
                    // Moving the seek value to the new start also fires the effect above, which
                    // reports progress to the caller.
                    trimmerSeekState.floatValue = start.toFloat()
                },
                { _, _ -> }
            )
        }
    }
}

/**
 * Top-level, so a single lock serialises amplitude extraction across all composed boxes in the
 * process.
 */
val mutex = Mutex()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrimAudioBottomSheet(context: Context, onCloseAudioTrimSheet: (Boolean) -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val pelroLioSelectionViewModel: PelroLioSelectionViewModel = koinViewModel()
    // Remembered once, so the same holder from the view model is kept; its inner value is read
    // again on each recomposition.
    val selectedMusicFile = remember { mutableStateOf(pelroLioSelectionViewModel.selectedMusic) }
    val currentTime = remember { mutableFloatStateOf(0.2f) }
    val startTime = remember { mutableFloatStateOf(0f) }
    val endTime = remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()

    // With no selected file the composable returns early and no sheet is shown.
    val selectedAudioFile = selectedMusicFile.value.value ?: return

    // Seeds the states only while the end is still zero, so later recompositions keep slider
    // edits. Example: a saved start of 3, an end of 0 and a duration of 20 give start 3 and end
    // 20.
    if (endTime.floatValue == 0f) {
        startTime.floatValue = selectedAudioFile.audioTrimStartTime
        endTime.floatValue =
            if (selectedAudioFile.audioTrimEndTime != 0f) selectedAudioFile.audioTrimEndTime else selectedAudioFile.audioDuration

        DebugLog.write("Timer_LOG", "Before->${startTime.floatValue}, ${endTime.floatValue}")
    }

    // Trim times are in seconds and the player takes milliseconds: 2.5f becomes 2500.
    BackgroundAudioPlayerSeek(
        audioUri = selectedAudioFile.audioUriString,
        clipStart = (startTime.floatValue * 1000L).toLong(),
        clipEnd = (endTime.floatValue * 1000L).toLong()
    )

    DebugLog.write("Timer_LOG", "After->${startTime.floatValue}, ${endTime.floatValue}")

    ModalBottomSheet(
        modifier = Modifier.padding(top = scaledDp(32), bottom = scaledDp(0)),
        scrimColor = ScrimColor,
        containerColor = AppTheme.colors.sheetBackground,
        contentColor = AppTheme.colors.sheetBackground,
        onDismissRequest = { onCloseAudioTrimSheet(false) },
        sheetState = sheetState,
    ) {
        Column {
            // Only the first callback argument, the waveform seek value, is kept in currentTime.
            AmplitudaBox(
                context = context,
                file = selectedAudioFile,
                startTime = startTime,
                endTime = endTime,
                returnProgress = { progress, _, _ ->
                    currentTime.floatValue = progress
                }
            )
            // Runs in the composition's scope, so the trim is cancelled if the sheet leaves
            // composition first.
            Button(onClick = {
                scope.launch {
                    trimAudioToFile(
                        model = pelroLioSelectionViewModel,
                        context = context,
                        file = selectedAudioFile,
                        startTime = startTime,
                        endTime = endTime,
                        onCloseAudioTrimSheet = onCloseAudioTrimSheet
                    )
                }
            }) {
                Text(text = "Trim")
            }
        }
    }
}

/**
 * Reads the trim states once at the start, so slider changes made while trimming do not affect
 * this run.
 */
private suspend fun trimAudioToFile(
    model: PelroLioSelectionViewModel,
    context: Context,
    file: SelectedAudioFile,
    startTime: MutableFloatState,
    endTime: MutableFloatState,
    onCloseAudioTrimSheet: (Boolean) -> Unit,
) {
    val audioFileUri = Uri.parse(file.audioUriString)
    val timeStart = startTime.floatValue
    val timeEnd = endTime.floatValue
    // The name is the last path segment up to its first dot: "song.mp3" becomes
    // "song_trimmed.aac", and a null segment gives "SelectedFile_trimmed.aac". Each source
    // therefore reuses the same output path.
    val outputPath = File(
        context.filesDir,
        (audioFileUri.lastPathSegment?.split(".")?.get(0) ?: "SelectedFile") + "_trimmed.aac"
    ).apply {
        this.deleteOnExit()
    }

    // The blocking trim runs on the IO dispatcher and returns true or false for success.
    val isTrimmed = withContext(Dispatchers.IO) {
        trimAudioFile(context, audioFileUri, timeStart, timeEnd, outputPath, model, file)
    }

    // Success closes the sheet with false; on failure only a toast is shown and the sheet stays
    // open for another try.
    if (isTrimmed) {
        showToastById(context = context, message = R.string.audio_trimmed_successfully)
        onCloseAudioTrimSheet(false)
    } else {
        showToastById(
            context = context,
            message = R.string.audio_trimming_failed
        )
    }
}

/** Launches trimAudioToFile in scope; DragSeekAction starts its trim job this way. */
fun launchAudioTrim(
    scope: CoroutineScope,
    model: PelroLioSelectionViewModel,
    context: Context,
    file: SelectedAudioFile,
    startTime: MutableFloatState,
    endTime: MutableFloatState,
    onCloseAudioTrimSheet: (Boolean) -> Unit,
): Job = scope.launch {
    // Returning the Job lets the caller cancel the trim or wait for it to finish.
    trimAudioToFile(model, context, file, startTime, endTime, onCloseAudioTrimSheet)
}
