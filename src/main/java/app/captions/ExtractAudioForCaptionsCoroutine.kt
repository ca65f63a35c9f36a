/*
 * Builds a Media3 Transformer that encodes AAC audio and drops the video track, then starts the
 * export on the main thread. Its listener callbacks are bridged into a CompletableDeferred, which
 * the suspend call awaits. On success the result is the output path. On an export error the
 * failure is reported, any partial file is deleted and the result is null. On cancellation the
 * export is stopped, the file is deleted and the exception is rethrown.
 */
package app.captions

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.util.DebugLog
import app.dispatch.AmplitudaErrorHandler
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Exports only the audio track of the video at uri into file; returns the file's path, or null on failure
internal suspend fun extractAudioForCaptions(context: Context, uri: Uri, file: File): String? {

        val transformer = Transformer.Builder(context)
            .setAudioMimeType(MimeTypes.AUDIO_AAC)
            .build()

        val editedItem = EditedMediaItem.Builder(MediaItem.fromUri(uri))
            .setRemoveVideo(true)
            .build()

        // Resolved by whichever callback fires first: onCompleted supplies the path and onError
        // supplies null.
        val completion = CompletableDeferred<String?>()

        return try {
        withContext(Dispatchers.Main) {
            transformer.start(editedItem, file.absolutePath)
            transformer.addListener(object : Transformer.Listener {
                override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                    super.onCompleted(composition, exportResult)
                    DebugLog.write(
                        "CAPTION_AUDIO_LOG",
                        "Audio extraction complete: ${file.absolutePath} (${file.length()} bytes)",
                    )
                    completion.complete(file.absolutePath)
                }

                override fun onError(
                    composition: Composition,
                    exportResult: ExportResult,
                    exportException: ExportException,
                ) {
                    super.onError(composition, exportResult, exportException)
                    AmplitudaErrorHandler.reportError("Audio extraction failed: ", exportException.message, "CAPTION_AUDIO_LOG")
                    // Removing the partial output means a failed export leaves nothing at the
                    // file's path.
                    if (file.exists()) {
                        file.delete()
                    }
                    completion.complete(null)
                }
            })
        }

        // Suspends until a callback completes the deferred. If the caller is cancelled while
        // waiting, await throws CancellationException into the catch below.
        completion.await()
        } catch (e: CancellationException) {
            // The export is stopped and its partial file removed when the caller is cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                // NonCancellable lets this cleanup block run even though the surrounding coroutine
                // is already cancelled.
                transformer.cancel()
                if (file.exists()) {
                    file.delete()
                }
            }
            throw e
        }
    }
