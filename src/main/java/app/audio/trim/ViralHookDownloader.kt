/*
 * Exports the media at uri into file as H.264 video with the audio removed, using a Media3
 * Transformer. It returns the output's FileProvider URI string and absolute path, or null if the
 * export fails. Starting the export and adding the listener both happen on the main thread.
 * download then suspends on a deferred that only the listener callbacks complete.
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
import app.util.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ViralHookDownloader(
    private val context: Context,
    private val uri: Uri,
    private val file: File,
) {
    suspend fun download(): Pair<String, String>? {
        val transformer = Transformer.Builder(context)
            .setVideoMimeType(MimeTypes.VIDEO_H264)
            .build()

        val mediaItem = MediaItem.fromUri(uri)
        // setRemoveAudio(true) drops the audio track, so the exported file holds video only.
        val webEditedItem = EditedMediaItem.Builder(mediaItem)
            .setRemoveAudio(true)
            .build()

        // The deferred is completed by one of two callbacks: onCompleted completes it with the
        // result pair, and onError completes it with null.
        val deferred = CompletableDeferred<Pair<String, String>?>()

        withContext(Dispatchers.Main) {
            transformer.start(webEditedItem, file.absolutePath)
            transformer.addListener(object : Transformer.Listener {
                override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                    super.onCompleted(composition, exportResult)
                    val fileUri = FileProvider.getUriForFile(
                        context,
                        "com.melbemex.shortvideos.maker.templates.editor.provider",
                        file
                    )
                    DebugLog.write("VIRAL_HOOK_LOG", "Downloaded viral hook: $fileUri")
                    // The pair keeps the same order as in ReverseVideoTask, with the content URI
                    // string first and the absolute path second.
                    deferred.complete(fileUri.toString() to file.absolutePath)
                }

                override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                    super.onError(composition, exportResult, exportException)
                    reportError(
                        "Downloading viral hook: ",
                        exportException.message,
                        "TRANSFORM_ERROR_LOG"
                    )
                    // Completing the deferred with null lets download return null, so callers can
                    // tell a failed export from a successful one.
                    deferred.complete(null)
                }
            })
        }
        return deferred.await()
    }
}
