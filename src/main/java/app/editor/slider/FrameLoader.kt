package app.editor.slider

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

suspend fun FrameLoader(
    uri: Uri,
    path: String,
    durationSeconds: Double,
    context: Context,
    isLoading: MutableState<Boolean>,
    bitmapsState: MutableState<List<Bitmap>>,
) {
    // Whole milliseconds, truncated: 2.5 s gives 2500.
    val durationMillis: Long = (durationSeconds * 1000).toLong()
    try {
        thumbnailFlow(uri, path, durationMillis, context).collect(FrameCollector(bitmapsState))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Frames already collected stay in the list; the rest are skipped.
    }
    // Reached when the flow completes or fails. A cancelled load leaves the flag to the newer one.
    isLoading.value = false
}
