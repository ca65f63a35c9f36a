package app.editor.slider

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RangeCreateEffect(
    private val loadingState: MutableState<Boolean>,
    private val jobState: MutableState<Job?>,
    private val videoUri: Uri,
    private val fileType: String,
    private val durationSeconds: Double,
    private val context: Context,
    private val framesState: MutableState<List<Bitmap>>,
) {

    // Cancels any previous frame loading and starts a new one in the background.
    suspend fun run() {
        loadingState.value = true
        jobState.value?.cancel()
        // The job runs on the Default dispatcher as a child of the caller's job, so it is cancelled
        // when the caller is, or by the next run() through jobState.
        jobState.value =
            CoroutineScope(currentCoroutineContext() + Dispatchers.Default).launch {
                LoadFramesJob(
                    videoUri,
                    fileType,
                    durationSeconds,
                    context,
                    loadingState,
                    framesState,
                )
                    .run()
            }
    }

    class LoadFramesJob(
        private val videoUri: Uri,
        private val fileType: String,
        private val durationSeconds: Double,
        private val context: Context,
        private val loadingState: MutableState<Boolean>,
        private val framesState: MutableState<List<Bitmap>>,
    ) {

        suspend fun run() {
            // Truncates to whole milliseconds: 12.3456 s becomes 12345 ms.
            val durationMs = (durationSeconds * 1000).toLong()
            thumbnailFlow(videoUri, fileType, durationMs, context)
                .collect(FrameCollector(framesState))
            loadingState.value = false
        }

        class FrameCollector(private val framesState: MutableState<List<Bitmap>>) :
            FlowCollector<List<Bitmap>> {
            /**
             * Each emitted list replaces the shown frames rather than being appended.
             */
            override suspend fun emit(value: List<Bitmap>) {
                framesState.value = value
            }
        }
    }
}
