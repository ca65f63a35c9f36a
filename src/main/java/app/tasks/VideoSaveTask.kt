/*
 * Saves a downloaded template video into the shared Movies collection through MediaStore. A
 * boolean state makes overlapping calls return at once. A save that runs always clears that flag
 * and closes the download client.
 */
package app.tasks

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import app.util.DebugLog
import com.tonyodev.fetch2.Fetch
import java.io.File

/**
 * Run by showDownloadTemplate when the template's video has downloaded: copies [file] into the
 * device's Movies collection while [savingState] is true, then closes the download client held in
 * [controller].
 */
class VideoSaveTask(
    private val savingState: MutableState<Boolean>,
    private val context: Context,
    private val file: File,
    private val controller: MutableState<Fetch?>,
) : () -> Unit {
    override fun invoke() {
        // A call during a running save returns here, before the finally block, so it neither
        // resets the flag nor closes the client.
        if (savingState.value) return
        savingState.value = true
        try {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // RELATIVE_PATH is set only from Android 10.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            // If insert gives no uri, nothing is copied, but the result is still logged and the
            // client still closed.
            if (uri != null) {
                resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            DebugLog.logKmp("saved template video: $uri")
        } catch (e: Exception) {
            // Failures are only logged, and the user sees no message.
            DebugLog.logKmp("saving template video failed: ${e.message}")
        } finally {
            // Runs after success or failure, so the flag never stays set and the client held in
            // controller is closed either way.
            savingState.value = false
            controller.value?.close()
        }
    }
}
