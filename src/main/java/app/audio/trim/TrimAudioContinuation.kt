/*
 * Trims a time range of a media Uri into an AAC file and records the result as the selected music.
 * The Transformer is started on the main thread with a listener. A CompletableDeferred carries the
 * listener's outcome back to the suspended caller. Success copies the given SelectedAudioFile with
 * the new Uri, path and trim bounds and passes it to the view model. Failure logs the error and
 * yields false.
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
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun trimAudioFile(
    context: Context,
    uri: Uri,
    startSeconds: Float,
    endSeconds: Float,
    outputFile: File,
    viewModel: PelroLioSelectionViewModel,
    audio: SelectedAudioFile  // ✅ Existing audio whose other fields are kept
): Boolean = withContext(Dispatchers.IO) {
    // Output audio is AAC. The clip below converts seconds to whole milliseconds, so 1.5 to 4.25
    // keeps 1500 to 4250 ms.
    val transformer = Transformer.Builder(context)
        .setAudioMimeType(MimeTypes.AUDIO_AAC)
        .build()

    // ✅ Clip to the selected range
    val mediaItem = MediaItem.Builder()
        .setUri(uri)
        .setClippingConfiguration(
            MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs((startSeconds * 1000).toLong())
                .setEndPositionMs((endSeconds * 1000).toLong())
                .build()
        )
        .build()

    // ✅ Remove video track, keep audio
    val editedMediaItem = EditedMediaItem.Builder(mediaItem)
        .setRemoveVideo(true)
        .build()

    // Whichever callback fires first completes this. A later completion is ignored.
    val result = CompletableDeferred<Boolean>()

    // Both start and addListener run on Main. The function then returns to the IO context to wait.
    withContext(Dispatchers.Main) {
        transformer.start(editedMediaItem, outputFile.absolutePath)

        transformer.addListener(object : Transformer.Listener {
            override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                super.onCompleted(composition, exportResult)

                // The output's content Uri replaces the audio's Uri. The trim bounds are stored in
                // seconds as given.
                val trimmedUriString = FileProvider.getUriForFile(
                    context,
                    "com.melbemex.shortvideos.maker.templates.editor.provider",
                    outputFile
                ).toString()

                // ✅ Only update what changes, keep everything else from original
                val updatedAudio = audio.copy(
                    audioUriString = trimmedUriString,
                    audioPath = outputFile.absolutePath,
                    audioTrimStartTime = startSeconds,
                    audioTrimEndTime = endSeconds
                )

                viewModel.setSelectedMusic(updatedAudio)
                result.complete(true)
            }

            override fun onError(
                composition: Composition,
                exportResult: ExportResult,
                exportException: ExportException
            ) {
                super.onError(composition, exportResult, exportException)
                // A null message is logged as the text "null".
                DebugLog.write("TRANSFORM_ERROR_LOG", exportException.message.toString())
                result.complete(false)
            }
        })
    }

    // Suspends until onCompleted or onError completes result, then returns that value.
    result.await()
}
