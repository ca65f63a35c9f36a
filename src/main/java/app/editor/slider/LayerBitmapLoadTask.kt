/*
 * Starts a frame load in a new Dispatchers.Default scope, replacing and cancelling the Job of any
 * earlier load. A cancelled FrameLoader rethrows before it clears the loading flag, so the flag
 * set here stays true.
 */
package app.editor.slider

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.graphics.Bitmap

fun CoroutineScope.LayerBitmapLoadTask(
    isLoading: MutableState<Boolean>,
    jobState: MutableState<Job?>,
    uri: Uri,
    path: String,
    durationSeconds: Double,
    context: Context,
    bitmapsState: MutableState<List<Bitmap>>,
) {
    isLoading.value = true
    jobState.value?.cancel()
    jobState.value = CoroutineScope(Dispatchers.Default).launch {
        FrameLoader(uri, path, durationSeconds, context, isLoading, bitmapsState)
    }
}
