/*
 * Cuts the subject out of a bitmap. The image is shrunk so that its longer side is at most 1024
 * px, and the segmenter is run on it. Pixels whose mask confidence is above 0.5 are copied onto a
 * transparent canvas, and the result is scaled back to the source size. The model must already be
 * marked ready on the owner.
 */
package app.zalvono

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import app.ml.input.BitmapMLTaskInput
import segmentation.SegmentationResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RemoveBackgroundLambda(
    private val owner: ModelInstaller,
    private val sourceBitmap: Bitmap
) {
    suspend fun run(): Bitmap {
        // Throws IllegalStateException when the model is not ready, before any bitmap work starts.
        if (!owner.instanceAvailable) error("Model is not ready")
        val maxDimension = 1024
        val originalWidth = sourceBitmap.width
        val originalHeight = sourceBitmap.height
        val maxInputDim = maxOf(originalWidth, originalHeight)
        val bitmap: Bitmap = if (maxInputDim > maxDimension) {
            // For example, 4000x3000 gives a scale of 0.256 and a 1024x768 input. toInt truncates,
            // so a side can lose a pixel.
            val scale = maxDimension / maxInputDim.toFloat()
            val newWidth = (originalWidth * scale).toInt()
            val newHeight = (originalHeight * scale).toInt()
            Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true)
        } else {
            sourceBitmap
        }
        val input = BitmapMLTaskInput(bitmap)
        val segTask = owner.getModuleApi().segment(input)
        // A failed segmentation task is rethrown from run as its exception.
        val result = suspendCancellableCoroutine<SegmentationResult> { continuation ->
            segTask.addOnSuccessListener { r -> continuation.resume(r) }
                .addOnFailureListener { e -> continuation.resumeWithException(e) }
        }
        val bW = bitmap.width
        val bH = bitmap.height
        val segBmp = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(segBmp)
        // Clears the canvas, so every pixel that is not drawn below stays transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val mask = result.mask
        if (mask != null) {
            mask.rewind()
            // The mask is read one value per pixel in row-major order, matching the scaled
            // bitmap's size.
            val pixels = IntArray(bW * bH)
            var i = 0
            while (i < pixels.size) {
                val confidence = mask.get()
                // The threshold is strictly greater than 0.5. For example, i = 1030 with bW = 1024
                // gives px = 6 and py = 1.
                pixels[i] = if (confidence > 0.5f) {
                    val px = i % bW
                    val py = i / bW
                    bitmap.getPixel(px, py)
                } else {
                    Color.TRANSPARENT
                }
                i++
            }
            val maskBitmap = Bitmap.createBitmap(pixels, bW, bH, Bitmap.Config.ARGB_8888)
            canvas.drawBitmap(maskBitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
            maskBitmap.recycle()
        } else {
            // Without a mask, the result's own bitmap is drawn. If that is null too, the output is
            // fully transparent.
            result.bitmap?.let { canvas.drawBitmap(it, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG)) }
        }
        // Only the scaled copy and the intermediate bitmap are recycled. sourceBitmap is left to
        // the caller.
        val final = if (bitmap !== sourceBitmap) {
            // Bringing the cutout back to the source size keeps the output the same size as the
            // input. The filtered scaling softens the mask edges.
            val upscaled = Bitmap.createScaledBitmap(segBmp, sourceBitmap.width, sourceBitmap.height, true)
            segBmp.recycle()
            bitmap.recycle()
            upscaled
        } else {
            segBmp
        }
        return final
    }
}
