package app.editor.slider

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState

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
    thumbnailFlow(uri, path, durationMillis, context).collect(FrameCollector(bitmapsState))
    // This is reached only when the flow completes. Cancellation or an exception skips it.
    isLoading.value = false
}
