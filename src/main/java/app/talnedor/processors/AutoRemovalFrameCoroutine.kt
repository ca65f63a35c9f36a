/*
 * Turns one bitmap frame into a per-pixel foreground mask using the held MediaPipe image
 * segmenter. The first confidence mask's floats are read in pixel order and written as bytes into
 * a MaskLayer the size of the frame. Every failure path (no segmenter, no result, no masks, or an
 * exception) returns an all-zero mask of the same size instead of throwing.
 */
package app.talnedor.processors

import android.graphics.Bitmap
import app.talnedor.ui2.MaskLayer
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.framework.image.ByteBufferExtractor
import com.google.mediapipe.framework.image.MPImage
import kotlin.math.max
import kotlin.math.min

internal class AutoRemovalFrameCoroutine(
    private val segmenterHolder: SegmenterHolder,
    private val frame: Bitmap
) {
    suspend operator fun invoke(): MaskLayer {
        return try {
            val segmenter = segmenterHolder.segmenter
            val size = frame.width * frame.height
            // Zero-filled from the start, so each early return below yields a mask with nothing
            // marked as foreground.
            val maskData = ByteArray(size)
            if (segmenter==null) return MaskLayer(frame.width, frame.height, maskData)
            val mpImage = BitmapImageBuilder(frame).build()
            val result = segmenter.segment(mpImage)
            val confidenceMasks = result
                ?.confidenceMasks()
            if (confidenceMasks == null || !confidenceMasks.isPresent) {
                return MaskLayer(frame.width, frame.height, maskData)
            }
            val masks: List<MPImage> = confidenceMasks.get()
            if (masks.isEmpty()) {
                return MaskLayer(frame.width, frame.height, maskData)
            }
            // Only the first mask is read, and the loop expects one float per frame pixel in row
            // order; if there are fewer, reading throws and the catch returns a blank mask.
            val buffer = ByteBufferExtractor.extract(masks[0])
            buffer.rewind()

            var minConf = 1f
            var maxConf = 0f

            // Pixels at or below 0.5 confidence are treated as background
            val threshold = 0.5f
            for (i in 0 until size) {
                val conf = buffer.float
                // Confidence above 0.5 is scaled to 0-255, so 0.8 gives 204, while exactly 0.5
                // gives 0.
                maskData[i] = if (conf > threshold) {
                    (conf * 255).toInt().coerceIn(0, 255).toByte()
                } else {
                    0
                }
                minConf = min(minConf, conf)
                maxConf = max(maxConf, conf)
            }

            MaskLayer(frame.width, frame.height, maskData)
        } catch (e: Exception) {
            MaskLayer(frame.width, frame.height, ByteArray(frame.width * frame.height))
        }
    }
}
