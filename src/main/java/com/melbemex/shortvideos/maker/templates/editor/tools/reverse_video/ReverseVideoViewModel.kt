/*
 * Keeps the reverse tool's UI state in one StateFlow and runs the reversal off the main thread.
 * loadVideo stores the URI. startReverse checks that URI and the busy flag, names a new cache
 * file, marks the state as processing and launches VideoReverser on Dispatchers.IO, feeding its
 * progress back into the state. Success records the result file and its details. Cancellation or
 * failure deletes the partial file. showReversed and setMuteAudio only flip flags for the screen.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.reversevideo.ReverseVideoUiState
import app.reversevideo.VideoReverser
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * The reverse tool: holds the picked video, runs VideoReverser on it into the cache (job), and
 * keeps the reversed file (outputFile) for the preview and for saving.
 */
class ReverseVideoViewModel(context: Context) : BaseViewModel() {

    /**
     * The application context outlives the activity, so this long-lived view model keeps no
     * reference to an activity.
     */
    val context: Context = context.applicationContext
    /**
     * update is an atomic compare-and-set, so progress writes from the IO thread and flag changes
     * from the UI don't overwrite each other.
     */
    val uiState = MutableStateFlow(ReverseVideoUiState())
    /**
     * The running launch; viewModelScope cancels it when the view model is cleared, which takes
     * the CancellationException path below.
     */
    var job: Job? = null
    var outputFile: File? = null

    fun loadVideo(uri: Uri) {
        uiState.update { it.copy(videoUri = uri, isLoaded = true) }
    }

    /** Starts reversing the picked video; does nothing while a run is going or without a video. */
    fun startReverse() {
        val state = uiState.value
        val uri = state.videoUri ?: return
        if (state.isProcessing) return
        // The millisecond stamp gives each run its own name, reversed_<millis>.mp4, so a new run
        // doesn't write over an earlier result.
        val out = File(context.cacheDir, "reversed_${System.currentTimeMillis()}.mp4")
        // Clears the last run's error, completion and saved flags; isProcessing true makes any
        // further startReverse return at the check above until this run ends.
        uiState.update { it.copy(isProcessing = true, progress = 0f, error = null, isCompleted = false, isSaved = false) }
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = VideoReverser(context).reverse(uri, out, VideoReverser.AudioMode.MUTE) { p ->
                    uiState.update { it.copy(progress = p) }
                }
                outputFile = result.file
                uiState.update {
                    // durationUs is in microseconds; dividing by 1000 gives milliseconds, so
                    // 5_000_000 µs becomes 5000 ms.
                    it.copy(
                        isProcessing = false, progress = 1f, isCompleted = true, showReversed = true,
                        durationMs = result.durationUs / 1000, outputPath = result.file.absolutePath,
                        outputUri = Uri.fromFile(result.file)
                    )
                }
            } catch (e: CancellationException) {
                // Drops the partial output, and the rethrow lets the coroutine finish as cancelled
                // rather than as an error.
                out.delete()
                throw e
            } catch (e: Exception) {
                out.delete()
                // Falls back to toString when the message is null, so a failed run always leaves a
                // non-null error.
                uiState.update { it.copy(isProcessing = false, error = e.message ?: e.toString()) }
            }
        }
    }

    fun showReversed(reversed: Boolean) {
        uiState.update { it.copy(showReversed = reversed) }
    }

    fun setMuteAudio(mute: Boolean) {
        uiState.update { it.copy(muteAudio = mute) }
    }
}
