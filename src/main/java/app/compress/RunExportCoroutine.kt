/*
 * Exports the video at uri to tempOut through a Media3 Transformer, using the planned bitrate and
 * the requested codec, with encoder fallback allowed. The video is scaled only when the plan calls
 * for it, and the sound is dropped on request. The listener callbacks complete a deferred that the
 * coroutine awaits, while a child job polls progress every 250 ms. When the wait ends, the poller
 * is cancelled, and an export that has not finished is cancelled too.
 */
package app.compress

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import app.util.DebugLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun TransformerRunner.runExport(plan: CompressPlan, codec: VideoCodec, uri: Uri, removeAudio: Boolean, tempOut: File, onProgress: (Float) -> Unit) {
    coroutineScope {
        // Bridges the Transformer's callbacks to the suspending wait. onError completes it with
        // the exception, so await rethrows that ExportException.
        val done = CompletableDeferred<Unit>()
        val factory = DefaultEncoderFactory.Builder(context)
            .setRequestedVideoEncoderSettings(
                VideoEncoderSettings.Builder().setBitrate(plan.videoBitrate).build()
            )
            .setEnableFallback(true) // honor codec request, fall back if unsupported
            .build()

        val listener = object : Transformer.Listener {
            override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                done.completeExceptionally(exportException)
            }
            override fun onCompleted(composition: Composition, result: ExportResult) {
                DebugLog.write("CompressVideo", "transformer done: ${result.fileSizeBytes} bytes, video=${result.videoMimeType}")
                done.complete(Unit)
            }
        }

        val transformer = Transformer.Builder(context)
            .setEncoderFactory(factory)
            .setVideoMimeType(codec.mime)
            .addListener(listener)
            .build()

        // LAYOUT_SCALE_TO_FIT fits the frame inside outWidth x outHeight and keeps its aspect
        // ratio.
        val effects = if (plan.isScaled) {
            Effects(
                emptyList(),
                listOf(Presentation.createForWidthAndHeight(plan.outWidth, plan.outHeight, Presentation.LAYOUT_SCALE_TO_FIT))
            )
        } else {
            Effects.EMPTY
        }

        val mediaItem = MediaItem.fromUri(uri)
        val edited = EditedMediaItem.Builder(mediaItem)
            .setRemoveAudio(removeAudio)
            .setEffects(effects)
            .build()

        DebugLog.write("CompressVideo", "transformer start: $plan codec=$codec")
        // start returns at once; the outcome arrives later through the listener.
        transformer.start(edited, tempOut.absolutePath)

        // Progress poller. Lives in the coroutine so cancellation stops it.
        val job = launch {
            val holder = ProgressHolder()
            while (isActive) {
                val state = transformer.getProgress(holder)
                if (state == Transformer.PROGRESS_STATE_AVAILABLE) {
                    // Progress comes as a percentage, so 42 becomes 0.42.
                    onProgress(holder.progress / 100f)
                }
                delay(250)
            }
        }

        try {
            // If the coroutine is cancelled, await throws and the finally block still runs.
            done.await()
        } finally {
            // Without this, coroutineScope would wait forever for the poller's endless loop.
            job.cancel()
            // If the deferred is not completed, the export is still running because the wait was
            // cancelled, so the Transformer is stopped as well.
            if (!done.isCompleted) {
                runCatching { transformer.cancel() }
            }
        }
    }
}
