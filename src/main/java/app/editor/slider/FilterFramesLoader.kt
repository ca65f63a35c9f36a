package app.editor.slider

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

class FilterFramesLoader(
    private val isLoading: MutableState<Boolean>,
    private val thumbnailsJob: MutableState<Job?>,
    private val videoUri: Uri,
    private val fileType: String,
    private val durationSeconds: Double,
    private val context: Context,
    private val thumbnailsState: MutableState<List<Bitmap>>,
) {
    /**
     * Kick off async thumbnail extraction, cancelling any extraction still running. The
     * extraction is a child of the caller's job, so it stops when the caller is cancelled.
     */
    suspend fun loadThumbnails() {
        isLoading.value = true
        // Cancel the previous extraction so two collectors never write thumbnailsState at the same
        // time.
        thumbnailsJob.value?.cancel()
        // Seconds to whole milliseconds, truncated: 12.5 s gives 12500 ms.
        val durationMs = (durationSeconds * 1000).toLong()
        thumbnailsJob.value = CoroutineScope(currentCoroutineContext() + Dispatchers.Default).launch {
            thumbnailFlow(
                videoUri,
                fileType,
                durationMs,
                context
            ).collect { thumbs ->
                thumbnailsState.value = thumbs
            }
            // A cancelled job stops at collect and never reaches this line, so only the newest run
            // clears the flag.
            isLoading.value = false
        }
    }
}
