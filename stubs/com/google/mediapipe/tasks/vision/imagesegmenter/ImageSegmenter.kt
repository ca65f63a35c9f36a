// Stand-in for MediaPipe Tasks' ImageSegmenter (served by no registry here, and no model runs on
// this machine). It does no learned segmentation: a pixel's foreground confidence is how far its
// colour lies from the mean colour of the image's border, so a subject on a plain backdrop is kept.
package com.google.mediapipe.tasks.vision.imagesegmenter

import android.content.Context
import android.graphics.Color
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.core.BaseOptions
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import kotlin.math.sqrt

class ImageSegmenter private constructor(private val options: ImageSegmenterOptions) : AutoCloseable {

    class ImageSegmenterOptions private constructor(
        val baseOptions: BaseOptions?,
        val outputCategoryMask: Boolean,
        val outputConfidenceMasks: Boolean,
    ) {
        class Builder {
            private var base: BaseOptions? = null
            private var category = false
            private var confidence = true
            fun setBaseOptions(options: BaseOptions): Builder = apply { base = options }
            fun setOutputCategoryMask(value: Boolean): Builder = apply { category = value }
            fun setOutputConfidenceMasks(value: Boolean): Builder = apply { confidence = value }
            fun build(): ImageSegmenterOptions = ImageSegmenterOptions(base, category, confidence)
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    class ImageSegmenterResult internal constructor(private val masks: List<MPImage>?) {
        fun confidenceMasks(): Optional<List<MPImage>> = Optional.ofNullable(masks)
    }

    fun segment(image: MPImage): ImageSegmenterResult {
        val bitmap = image.bitmap ?: return ImageSegmenterResult(null)
        if (!options.outputConfidenceMasks) return ImageSegmenterResult(null)
        val w = bitmap.width
        val h = bitmap.height
        val buffer = ByteBuffer.allocate(w * h * 4).order(ByteOrder.nativeOrder())
        for (c in borderDistanceConfidence(bitmap)) buffer.putFloat(c)
        buffer.rewind()
        return ImageSegmenterResult(listOf(MPImage(null, buffer, w, h)))
    }

    override fun close() {}

    companion object {
        @JvmStatic
        fun createFromOptions(context: Context, options: ImageSegmenterOptions): ImageSegmenter =
            ImageSegmenter(options)
    }
}

/**
 * A pixel's confidence of standing out from the backdrop: its colour's distance from the mean
 * colour of the picture's border, scaled so that a third of the largest distance counts as sure.
 */
fun borderDistanceConfidence(bitmap: android.graphics.Bitmap): FloatArray {
    val w = bitmap.width
    val h = bitmap.height
    val pixels = IntArray(w * h)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    var r = 0L; var g = 0L; var b = 0L; var n = 0L
    for (y in 0 until h) for (x in 0 until w) {
        if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue
        val p = pixels[y * w + x]
        r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++
    }
    if (n == 0L) n = 1
    val br = r / n; val bg = g / n; val bb = b / n
    val maxDistance = sqrt(3.0 * 255 * 255)
    return FloatArray(pixels.size) { i ->
        val p = pixels[i]
        val dr = (Color.red(p) - br).toDouble()
        val dg = (Color.green(p) - bg).toDouble()
        val db = (Color.blue(p) - bb).toDouble()
        (sqrt(dr * dr + dg * dg + db * db) / maxDistance * 3).coerceIn(0.0, 1.0).toFloat()
    }
}
