/*
 * Exports a video by taking source frames, drawing a background and the nearest overlay mask onto
 * each, rendering them into a temporary MP4, then copying or trimming that file and saving it to
 * the media store. Source frames come from a cursor that steps forward through a
 * MediaMetadataRetriever by index. Once that cursor fails, each frame comes from the
 * FrameExtractor instead. Progress is reported as 0.1, then 0.1 to 0.8 while rendering, then 0.8,
 * 0.9 and 1. The finally block releases the cursor and background bitmap and removes leftover
 * files whether the export succeeds or fails.
 */
package app.functions2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.talnedor.ProgressListener
import app.talnedor.ui2.BackgroundOption
import app.talnedor.ui2.MaskLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.roundToInt

/**
 * Returns the Uri from saveToMediaStore. Returns null when loadVideoInfo gives null or when any
 * Exception or OutOfMemoryError is caught.
 */
suspend fun exportVideo(
    exporter: DirectVideoExporter,
    extractor: FrameExtractor,
    sourceUri: Uri,
    imageSource: BackgroundOption,
    progressListener: ProgressListener,
    overlayFrames: Map<Long, MaskLayer>,
    scale: Float,
    blurRadius: Int,
): Uri? {
    // These are declared outside the try so the finally block can release or delete whatever was
    // created before a failure.
    var cursor: DirectVideoExporter.FrameCursor? = null
    var background: Bitmap? = null
    var outputFile: File? = null
    var tempFile: File? = null
    var totalFrameTime = 0L
    var totalApplyTime = 0L
    var acceptedFrames = 0
    var nullFrames = 0

    return try {
        exporter.dispose()
        // loadVideoInfo runs on the IO dispatcher. A null result returns null before any file is
        // created.
        val info = withContext(Dispatchers.IO) {
            loadVideoInfo(extractor, sourceUri)
        } ?: run {
            exporter.dispose()
            return null
        }

        exporter.dispose()
        // A rotation of 90 or 270 swaps the sides so the output follows the displayed orientation.
        // For example, 1920x1080 stored with rotation 90 becomes 1080x1920.
        val rotated = info.rotation == 90 || info.rotation == 270
        val rawDisplayWidth = if (rotated) info.height else info.width
        val rawDisplayHeight = if (rotated) info.width else info.height
        // Limit the longer side to 1920 px, keeping even sizes of at least 2
        val frameSize = rawDisplayWidth.coerceAtLeast(rawDisplayHeight).let { size ->
            if (size <= 1920) {
                rawDisplayWidth to rawDisplayHeight
            } else {
                val ratio = 1920f / size
                // For 3840x2160 the ratio is 0.5, giving 1920x1080. The `and 1.inv()` clears the
                // low bit to make the value even, so 1081 becomes 1080.
                val w = ((rawDisplayWidth * ratio).roundToInt() and 1.inv()).coerceAtLeast(2)
                val h = ((rawDisplayHeight * ratio).roundToInt() and 1.inv()).coerceAtLeast(2)
                w to h
            }
        }
        val width = frameSize.first
        val height = frameSize.second

        val duration = info.durationMs
        // There is one output frame per 33 ms, and integer division drops the remainder, so 10000
        // ms gives 303 frames.
        val frameCount = (duration / 33L).toInt()

        if (imageSource is BackgroundOption.PresetImage) {
            // Only a PresetImage background is decoded. A decode failure leaves background null
            // instead of stopping the export.
            background = try {
                BitmapFactory.decodeResource(
                    exporter.context.resources,
                    imageSource.drawableResId,
                )
            } catch (e: Exception) {
                null
            }
        }

        val durationUs = duration
        // No cursor is made when the duration is not positive or when frame-count metadata is
        // missing or not positive. Any path that doesn't hand the retriever to the cursor releases
        // it.
        cursor = if (durationUs <= 0L) {
            null
        } else {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(exporter.context, sourceUri)
                val frameCountMeta = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT
                )?.toIntOrNull() ?: 0
                if (frameCountMeta <= 0) {
                    retriever.release()
                    null
                } else {
                    DirectVideoExporter.FrameCursor(retriever, frameCountMeta, durationUs, width, height)
                }
            } catch (e: Exception) {
                retriever.release()
                null
            }
        }

        progressListener.invoke(0.1f)
        // The name carries a timestamp. The file is deleted after saving, and again in finally if
        // it still exists.
        tempFile = File(exporter.context.cacheDir, "temp_video_${System.currentTimeMillis()}.mp4")

        val renderStartTime = System.nanoTime()
        exporter.renderVideo(
            frameCount = frameCount,
            getFrame = { frameIndex ->
                val timeUs = frameIndex * 33L
                val frameStart = System.nanoTime()
                val frameCursor = cursor
                // Decode frames in order up to the one matching this timestamp
                val sequential: Bitmap? = if (frameCursor != null && !frameCursor.exhausted) {
                    // The timestamp maps proportionally to a source frame index. With 300 frames
                    // over 10000 ms, output frame 150 is at 4950 ms, which gives 300*4950/10000 =
                    // 148.
                    val targetIndex = (frameCursor.frameCount * timeUs / frameCursor.durationMs).toInt()
                        .coerceIn(0, frameCursor.frameCount - 1)
                    var reached = true
                    try {
                        // Decodes forward from nextIndex through targetIndex and keeps only the
                        // last frame. If targetIndex is behind nextIndex, the loop is skipped and
                        // the previous currentFrame is reused.
                        while (frameCursor.nextIndex <= targetIndex) {
                            var frame = frameCursor.retriever.getFrameAtIndex(frameCursor.nextIndex)
                            // A null frame exhausts the cursor, so every later frame comes from
                            // the extractor.
                            if (frame == null) {
                                frameCursor.exhausted = true
                                reached = false
                                break
                            }
                            frameCursor.nextIndex++
                            val frameMax = maxOf(frame.width, frame.height)
                            val scaledSize = if (frameMax <= 1920) {
                                frame.width to frame.height
                            } else {
                                val ratio = 1920f / frameMax
                                val w = ((frame.width * ratio).roundToInt() and 1.inv()).coerceAtLeast(2)
                                val h = ((frame.height * ratio).roundToInt() and 1.inv()).coerceAtLeast(2)
                                w to h
                            }
                            // Frames use the same 1920 px cap as the output size.
                            // createScaledBitmap may return the same object, so the identity check
                            // keeps the live bitmap from being recycled.
                            if (scaledSize.first != frame.width || scaledSize.second != frame.height) {
                                val scaled = Bitmap.createScaledBitmap(frame, scaledSize.first, scaledSize.second, true)
                                if (scaled !== frame) {
                                    frame.recycle()
                                }
                                frame = scaled
                            }
                            // A frame whose size differs from the output size is recycled and the
                            // cursor is abandoned, so no mismatched bitmap is rendered.
                            if (frame.width == frameCursor.width && frame.height == frameCursor.height) {
                                frameCursor.currentFrame?.recycle()
                                frameCursor.currentFrame = frame
                            } else {
                                frame.recycle()
                                frameCursor.exhausted = true
                                reached = false
                                break
                            }
                        }
                    } catch (e: Exception) {
                        frameCursor.exhausted = true
                        reached = false
                    } catch (e: OutOfMemoryError) {
                        frameCursor.exhausted = true
                        reached = false
                    }
                    // currentFrame stays with the cursor and is recycled in the loop above only
                    // when a newer frame replaces it.
                    if (reached) frameCursor.currentFrame else null
                } else {
                    null
                }
                val fallback = if (sequential != null) {
                    null
                } else {
                    extractor.extractFrame(sourceUri, timeUs)
                }
                totalFrameTime += System.nanoTime() - frameStart
                if (fallback != null) {
                    // If both sources give nothing, getFrame returns null for this index.
                    acceptedFrames++
                } else if (sequential == null) {
                    nullFrames++
                    return@renderVideo null
                }
                val frame = sequential ?: fallback!!
                val applyStart = System.nanoTime()
                try {
                    // The value of this try is the lambda's result. findNearestFrame picks the
                    // overlay for the timestamp.
                    exporter.applyBackground(
                        frame,
                        exporter.findNearestFrame(timeUs, overlayFrames),
                        imageSource,
                        scale,
                        blurRadius,
                        background,
                    )
                } finally {
                    totalApplyTime += System.nanoTime() - applyStart
                    // Only the extractor's bitmap is recycled after use, because the sequential
                    // one still belongs to the cursor.
                    fallback?.recycle()
                }
            },
            outputFile = tempFile,
            width = width,
            height = height,
            progressCallback = { progress ->
                progressListener.invoke(0.1f + progress * 0.7f)
            },
        )

        exporter.getVideoDuration(tempFile)
        progressListener.invoke(0.8f)
        val encodeStart = System.nanoTime()
        outputFile = exporter.createOutputFile()

        // When loadFrames returns false, the rendered file is copied unchanged. Otherwise
        // trimVideo builds outputFile from tempFile and the source, using the source duration.
        if (!exporter.loadFrames(sourceUri)) {
            tempFile.copyTo(outputFile, overwrite = true)
            exporter.dispose()
        } else {
            exporter.trimVideo(tempFile, sourceUri, outputFile, info.durationMs)
            exporter.dispose()
        }

        exporter.dispose()
        progressListener.invoke(0.9f)
        // This Uri is the function's result. Both local files are deleted after saving.
        val result = exporter.saveToMediaStore(outputFile)

        tempFile.delete()
        outputFile.delete()
        progressListener.invoke(1f)
        result
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of turning into a null result.
        throw e
    } catch (e: Exception) {
        null
    } catch (e: OutOfMemoryError) {
        null
    } finally {
        // Runs on every exit. The file deletions are wrapped so that an error while deleting is
        // swallowed.
        cursor?.release()
        background?.recycle()
        try {
            tempFile?.takeIf { it.exists() }?.delete()
        } catch (e: Exception) {
        }
        try {
            outputFile?.takeIf { it.exists() }?.delete()
        } catch (e: Exception) {
        }
    }
}
