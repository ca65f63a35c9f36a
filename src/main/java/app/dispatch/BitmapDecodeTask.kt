/*
 * Runs a zero-argument action chosen by caseId, where the default case decodes an image into a
 * BitmapDrawable. The decode reads one buffered source three times: a peek for bounds and MIME
 * type, a peek for EXIF orientation, then the full pixel decode. BitmapFactory.Options is filled
 * step by step from those reads and from the decoder's options, so later steps depend on fields
 * that earlier passes set. Read errors are held by a CatchingSource and rethrown after each pass.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import decode.BitmapFactoryDecoder
import decode.BitmapPaint
import decode.DecodeResult
import decode.ExifData
import decode.ExifMimeTypes
import decode.ExifPolicy
import decode.ExifStreamWrapper
import decode.ResourceMetadata
import exif.ExifReader
import numeric.Rounding
import paywall.launchPaywall
import app.remotes.Remotes
import size.Scale
import size.Size
import stream.BufferedByteSource
import stream.Sources
import util.Dimensions
import yads.bx2

class BitmapDecodeTask(val target: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> bx2.L(target as bx2)
            1 -> com.inmobi.media.Xn.o(target as com.inmobi.media.Xn)
            2 -> {
                launchPaywall(target as NewMainActivity, "dashboard_long", Remotes.dashboardPaywall, null)
                Unit
            }
            3 -> ServiceProvider.c(target as ServicesRegistry)
            // The function's own result is dropped, so this case always returns Unit.
            4 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> decodeBitmap(target as BitmapFactoryDecoder)
        }
    }

    /**
     * peek() leaves the buffered bytes unread, so the final decode still starts at the first byte.
     * Throws if the source failed or BitmapFactory returned null.
     */
    private fun decodeBitmap(decoder: BitmapFactoryDecoder): DecodeResult {
        val options = BitmapFactory.Options()
        val decodeOptions = decoder.options
        val imageSource = decoder.source
        val catchingSource = BitmapFactoryDecoder.CatchingSource(imageSource.source())
        val bufferedSource = Sources.buffer(catchingSource)

        // Read only the bounds and the MIME type first.
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this fills outWidth, outHeight, outMimeType and outConfig
        // without allocating pixels.
        BitmapFactory.decodeStream(BufferedByteSource.StreamAdapter(bufferedSource.peek()), null, options)
        catchingSource.exception?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        val policy = decoder.exifPolicy
        // EXIF is skipped under IGNORE, and under RESPECT_SUPPORTED when the MIME type is unknown
        // or unsupported. Every other case reads it.
        val exifData = if (policy == ExifPolicy.IGNORE ||
            (policy == ExifPolicy.RESPECT_SUPPORTED && (mimeType == null || !ExifMimeTypes.supported.contains(mimeType)))
        ) {
            ExifData.NONE
        } else {
            val exifReader = ExifReader(ExifStreamWrapper(BufferedByteSource.StreamAdapter(bufferedSource.peek())))
            val orientation = exifReader.readOrientation()
            // EXIF orientations 2, 4, 5 and 7 include a mirror. Rotation is read separately.
            val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
            ExifData(isFlipped, exifReader.readRotationDegrees())
        }
        val rotationDegrees = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped
        catchingSource.exception?.let { throw it }

        options.inMutable = false
        val colorSpace = decodeOptions.colorSpace
        val context = decodeOptions.context
        val size = decodeOptions.size
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = decodeOptions.premultipliedAlpha
        var config = decodeOptions.config
        // Example: a rotated JPEG with no requested config becomes ARGB_8888, and then RGB_565
        // below if allowRgb565 is set.
        if ((isFlipped || rotationDegrees > 0) &&
            (config == null || config == Bitmap.Config.HARDWARE)
        ) {
            // The flip/rotation below needs a software bitmap.
            config = Bitmap.Config.ARGB_8888
        }
        if (decodeOptions.allowRgb565 &&
            config == Bitmap.Config.ARGB_8888 &&
            options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        // outConfig comes from the bounds pass, so a 16-bit float source keeps RGBA_F16 unless
        // HARDWARE was chosen.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 &&
            config != Bitmap.Config.HARDWARE) {
            Bitmap.Config.RGBA_F16 // Preserve wide color gamut.
        } else {
            config
        }

        val metadata = imageSource.metadata()
        // Resource images at original size scale only by density, from metadata.density to the
        // display's densityDpi.
        if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // At 90 or 270 degrees the displayed width is the stored height, so the sizes are
            // swapped before they are compared with the target.
            val isRotated = rotationDegrees == 90 || rotationDegrees == 270
            val srcWidth = if (isRotated) outHeight else outWidth
            val srcHeight = if (isRotated) outWidth else outHeight
            val scale = decodeOptions.scale
            val dstWidth = if (size == Size.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
            val dstHeight = if (size == Size.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)

            // Calculate the image's sample size.
            val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale) {
                Scale.FILL -> Math.min(widthSampleSize, heightSampleSize)
                Scale.FIT -> Math.max(widthSampleSize, heightSampleSize)
            }
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize

            val sample = sampleSize.toDouble()
            // Continuing the example: FILL with sample 2 gives 0.5 and 0.667 and keeps 0.667,
            // while FIT with sample 4 gives 1.0 and 1.333 and keeps 1.0, which means no scaling.
            val widthPercent = dstWidth / (srcWidth / sample)
            val heightPercent = dstHeight / (srcHeight / sample)
            var multiplier = when (scale) {
                Scale.FILL -> Math.max(widthPercent, heightPercent)
                Scale.FIT -> Math.min(widthPercent, heightPercent)
            }
            if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                multiplier = 1.0
            }
            val isUnscaled = multiplier == 1.0
            options.inScaled = !isUnscaled
            if (!isUnscaled) {
                // Express the remaining scale as a density ratio so BitmapFactory scales while decoding.
                if (multiplier > 1.0) {
                    // The ratio inTargetDensity/inDensity equals the multiplier. Using
                    // Int.MAX_VALUE on one side keeps rounding error small; for example, 2.0 gives
                    // an inDensity of about 1073741824.
                    options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / multiplier)
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * multiplier)
                }
            }
        } else {
            // Without valid bounds, no sampling or scaling is requested.
            options.inSampleSize = 1
            options.inScaled = false
        }

        // Decode the input stream.
        val decoded = bufferedSource.use { source ->
            BitmapFactory.decodeStream(BufferedByteSource.StreamAdapter(source), null, options)
        }
        // This is checked before the null test, so a read failure surfaces instead of the generic
        // null-bitmap error.
        catchingSource.exception?.let { throw it }

        var bitmap = decoded ?: throw IllegalStateException(
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode " +
                    "the image data read from the input source (e.g. network, disk, or memory) as it's not " +
                    "encoded as a valid image format."
        )
        // Replaces the density set by the scaling trick with the display density, so
        // BitmapDrawable draws the bitmap at its pixel size.
        bitmap.density = context.resources.displayMetrics.densityDpi

        if (isFlipped || rotationDegrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2f
            val centerY = bitmap.height / 2f
            // postScale and postRotate append in call order, so the flip happens before the
            // rotation.
            if (isFlipped) matrix.postScale(-1f, 1f, centerX, centerY)
            if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)

            // Move the transformed bounds back to the origin.
            val outputBounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(outputBounds)
            // Rotating about the center moves the bounds off the origin. For example, 200x100
            // turned 90 degrees maps to left 50, top -50, and this shift puts the corner back at
            // 0,0.
            if (outputBounds.left != 0f || outputBounds.top != 0f) {
                matrix.postTranslate(-outputBounds.left, -outputBounds.top)
            }

            val outputConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
            val outputBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                Bitmap.createBitmap(bitmap.height, bitmap.width, outputConfig)
            } else {
                Bitmap.createBitmap(bitmap.width, bitmap.height, outputConfig)
            }

            // Draw the input bitmap into the output bitmap.
            Canvas(outputBitmap).drawBitmap(bitmap, matrix, BitmapPaint.paint)
            // Only outputBitmap is used after this.
            bitmap.recycle()
            bitmap = outputBitmap
        }

        // The flag is true whenever sampling or scaling was requested, including the resource
        // path, which always sets inScaled.
        return DecodeResult(
            BitmapDrawable(context.resources, bitmap),
            options.inSampleSize > 1 || options.inScaled
        )
    }
}
