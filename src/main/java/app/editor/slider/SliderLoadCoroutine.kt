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

internal suspend fun SliderLoadCoroutine(
    loadingState: MutableState<Boolean>,
    jobState: MutableState<Job?>,
    videoUri: Uri,
    videoPath: String,
    durationSeconds: Double,
    context: Context,
    framesState: MutableState<List<Bitmap>>,
) {
    loadingState.value = true
    // The earlier load is cancelled first so its frames cannot overwrite the new ones. The load is
    // a child of the caller's job, so it also stops when the caller is cancelled.
    jobState.value?.cancel()
    jobState.value = CoroutineScope(currentCoroutineContext() + Dispatchers.Default).launch {
        val durationMs = (durationSeconds * 1000).toLong()
        thumbnailFlow(videoUri, videoPath, durationMs, context)
            .collect { frames -> framesState.value = frames }
        // This is reached only when the flow completes. Cancellation skips it.
        loadingState.value = false
    }
}
