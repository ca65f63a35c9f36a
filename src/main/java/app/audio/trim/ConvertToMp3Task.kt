/*
 * Exports only the audio track of a media URI into a file with the Media3 Transformer, removing
 * the video and encoding AAC. It then selects the written file as music in the view model. A
 * listener completes a deferred with the export duration, or with null on error, and the coroutine
 * suspends on it. The Boolean result tells the caller whether the export produced a usable file.
 */
package app.audio.trim

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.media.serial.SelectedAudioFile
import app.media3.MediaInfo
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun convertToMp3Task(
    context: Context,
    uri: Uri,
    file: File,
    model: PelroLioSelectionViewModel
): Boolean {
    val transformer = Transformer.Builder(context)
        .setAudioMimeType(MimeTypes.AUDIO_AAC) // Target AAC audio format
        .build()

    val mediaItem = MediaItem.fromUri(uri)
    val editedMediaItem = EditedMediaItem.Builder(mediaItem)
        .setRemoveVideo(true) // Remove video, keep only audio
        .build()

    // This links the callback-based listener to the suspending caller. A null value marks a failed
    // export.
    val completionDeferred = CompletableDeferred<Long?>()

    val exportedDuration = try {
    // Starting the transformer and registering its listener both happen on the main dispatcher.
    withContext(Dispatchers.Main) {
        transformer.start(editedMediaItem, file.absolutePath)

        transformer.addListener(object : Transformer.Listener {
            override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                super.onCompleted(composition, exportResult)

                val duration = exportResult.durationMs
                completionDeferred.complete(duration)
            }

            override fun onError(
                composition: Composition,
                exportResult: ExportResult,
                exportException: ExportException
            ) {
                super.onError(composition, exportResult, exportException)
                DebugLog.write("TRANSFORM_ERROR_LOG", exportException.message.toString())
                completionDeferred.complete(null)
            }
        })
    }

    completionDeferred.await()
    } catch (e: CancellationException) {
        // On cancellation, the export is stopped under NonCancellable so that the cancel call
        // still runs on the main thread. Only then is the exception rethrown.
        withContext(NonCancellable + Dispatchers.Main) { transformer.cancel() }
        throw e
    }
    return if (exportedDuration != null) {
        // Fall back to probing the written file when the export reports no duration
        val durationSeconds = if (exportedDuration > 0) {
            // For example, a reported 12345 ms becomes 12.345 seconds.
            UiUtils.roundToThreeDecimals(exportedDuration / 1000.0)
        } else {
            UiUtils.roundToThreeDecimals(MediaInfo.metadata(Uri.fromFile(file)) ?: 0.0)
        }
        // The selection stores both a content URI from the app's FileProvider authority and the
        // file's absolute path.
        val uriForFile = FileProvider.getUriForFile(
            context,
            "com.melbemex.shortvideos.maker.templates.editor.provider",
            file
        )
        val selectedAudioFile = SelectedAudioFile(
            file.name, uriForFile.toString(), file.absolutePath, audioDuration = durationSeconds.toFloat()
        )
        model.setSelectedMusic(selectedAudioFile)
        true
    } else {
        false
    }
}
