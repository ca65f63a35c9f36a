/*
 * Copies audio from a content URI into a local file, then hands that file to the view model as the
 * selected music. The copy runs on the caller's dispatcher, and only the registration step
 * switches to the main thread. A failed copy is reported through reportError and becomes a false
 * result, so no exception reaches the caller.
 */
package app.audio.trim

import android.content.Context
import android.net.Uri
import app.media3.MediaInfo
import androidx.core.content.FileProvider
import app.media.serial.SelectedAudioFile
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class LocalAudioCopyTask(
    private val cacheDir: File,
    private val context: Context,
    private val uri: Uri,
    private val targetFile: File,
    private val viewModel: PelroLioSelectionViewModel,
    private val volume: Float,
) {
    /**
     * Copy the picked audio into [targetFile] and register it as the selected
     * music. Returns `true` if the music was set, `false` if the copy failed.
     */
    suspend fun execute(): Boolean {
        val copied = try {
            if (!cacheDir.exists()) cacheDir.mkdirs()
            // If openInputStream returns null, the use block is skipped and targetFile is never
            // opened, so copiedBytes stays null and the copy counts as failed.
            val copiedBytes = context.contentResolver.openInputStream(uri)?.use { input ->
                targetFile.outputStream().use { output -> input.copyTo(output) }
            }
            // An empty source also counts as a failure: copying 0 bytes gives copiedBytes 0 but a
            // file length of 0, so the result is false.
            copiedBytes != null && targetFile.length() > 0
        } catch (e: Exception) {
            reportError("local audio copy failed: ", e.message, "TRANSFORM_ERROR_LOG")
            false
        }
        if (!copied) return false

        val result = CompletableDeferred<Boolean>()
        withContext(Dispatchers.Main) {
            val fileUri = FileProvider.getUriForFile(
                context,
                "com.melbemex.shortvideos.maker.templates.editor.provider",
                targetFile
            )
            // The duration falls back to 0.0 when MediaInfo.metadata returns null, so the
            // selection is still made with a zero duration.
            viewModel.setSelectedMusic(
                SelectedAudioFile(
                    audioName = targetFile.name,
                    audioUriString = fileUri.toString(),
                    audioPath = targetFile.absolutePath,
                    audioDuration = (MediaInfo.metadata(Uri.fromFile(targetFile)) ?: 0.0).toFloat(),
                    volume = volume
                )
            )
            result.complete(true)
        }
        // The deferred is always completed inside the Main block before withContext returns, so
        // this await returns true at once. A false result only comes from the early return above.
        return result.await()
    }
}
