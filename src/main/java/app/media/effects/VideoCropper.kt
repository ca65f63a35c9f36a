/*
 * Turns a zoom/pan state, or a mismatch between source and output aspect ratios, into a crop of
 * the source picture. The two build functions return a Media3 Crop in normalized device
 * coordinates, where x and y run from -1 to 1 and y grows upward. renderFitted uses the same
 * zoom/pan math on one bitmap but keeps top-down fractions from 0 to 1, then draws that region
 * over the whole output. Every function is stateless and logs its result through DebugLog.
 */
package app.media.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.geometry.Size
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.Crop
import app.math.MathUtil
import app.models2.ZoomPan
import app.util.DebugLog

@UnstableApi
object VideoCropper {

    /**
     * Menghasilkan posisi Crop final.
     */
    fun buildFinalCrop(
        zoomScale: Float?,
        offsetX: Float?,
        offsetY: Float?,
        scaledWidth: Float?,
        scaledHeight: Float?,
        srcSize: Size,     // Lebar dan tinggi video (dua Float dikemas dalam Long)
        outSize: Size      // Lebar dan tinggi output (dua Float dikemas dalam Long)
    ): Crop {
        // Missing zoom/pan values fall back to zoom 1 and zero size and offset, so a null scale
        // behaves as no zoom.
        val zScale = zoomScale ?: 1f
        val sW = scaledWidth ?: 0f
        val sH = scaledHeight ?: 0f
        val offX = offsetX ?: 0f
        val offY = offsetY ?: 0f

        // The preview size before zoom is the scaled size divided by the scale; a zero or negative
        // scale falls back to 1.
        val originalWidth = if (zScale > 0f) sW / zScale else 1f

        val currOriginalW = originalWidth
        val currOriginalH = if (zScale > 0f) sH / zScale else 1f

        val srcWidth = srcSize.width            // Lebar mentah video
        val srcHeight = srcSize.height  // Tinggi mentah video
        val outWidth = outSize.width
        val outHeight = outSize.height

        var videoFitW = currOriginalW // Lebar preview
        // The video is fitted to the full preview width, so its fitted height follows the source
        // aspect; with a zero source width the whole preview height is used instead.
        var videoFitH = if (srcWidth > 0f) {
            videoFitW * (srcHeight.toFloat() / srcWidth)
        } else {
            currOriginalH
        }

        val centerX = currOriginalW / 2f
        val centerY = currOriginalH / 2f

        val originalCenterX = MathUtil.interpolate(-offX, centerX, zScale, centerX)
        val originalCenterY = MathUtil.interpolate(-offY, centerY, zScale, centerY)


        // u and v are fractions of the fitted video, with v shifted by half the space left above
        // and below it. Example: preview width 1000, zoom 2 and no offset give centerX 500 and u2
        // = ((1000 - 500) / 2 + 500) / 1000 = 0.75.
        var u1 = (originalCenterX - 0f) / videoFitW
        var v1 = (originalCenterY - (currOriginalH - videoFitH) / 2f) / videoFitH
        var u2 = ((currOriginalW - offX - centerX) / zScale + centerX - 0f) / videoFitW
        var v2 = ((currOriginalH - offY - centerY) / zScale + centerY - (currOriginalH - videoFitH) / 2f) / videoFitH

        // Konversi UV (0-1) ke NDC (-1 to 1) untuk Media3; sisi kanan/bawah minimal 0.001 dari kiri/atas
        val left   = u1 * 2f - 1f
        // Right and bottom are forced at least 0.001 past left and top in UV, so the crop never
        // has zero or reversed size. The y axis is flipped because NDC bottom is -1 while v grows
        // downward; u2 = 0.75 becomes right = 0.5.
        val right  = (if (u2 <= u1) u1 + 0.001f else u2) * 2f - 1f
        var bottom = 1f - (if (v2 <= v1) v1 + 0.001f else v2) * 2f
        var top    = 1f - v1 * 2f


        // outSize is only read here for the log and has no effect on the crop.
        val logMsg = "FINAL_CROP: zScale=$zScale, off=($offX, $offY), " +
                "previewRef=${currOriginalW.formatOneDecimal()}x${currOriginalH.formatOneDecimal()}, " +
                "vidFitH=${videoFitH.formatOneDecimal()} -> " +
                "NDC($left, $right, $bottom, $top), outWH=$outWidth:$outHeight"
        DebugLog.log("CROP_DEBUG", logMsg)

        return Crop(left, right, bottom, top)
    }

    /**
     * Crop otomatis yang memotong sumber ke rasio aspek output (center crop).
     */
    fun buildAutoZoomCrop(srcSize: Size, outSize: Size): Crop {
        val srcW = srcSize.width
        val srcH = srcSize.height
        val outW = outSize.width
        val outH = outSize.height
        // Any non-positive dimension returns the full frame, which also avoids dividing by a zero
        // height.
        if (srcW <= 0f || srcH <= 0f || outW <= 0f || outH <= 0f) {
            return Crop(-1f, 1f, -1f, 1f)
        }
        val srcRatio = srcW / srcH
        val outRatio = outW / outH

        var u1 = 0f; var u2 = 1f; var v1 = 0f; var v2 = 1f
        // Only one axis is trimmed, equally on both sides, so the kept region has the output
        // aspect. Example: 1920x1080 into 1080x1920 gives srcRatio 1.778, outRatio 0.5625,
        // visibleRatio 0.316 and cropX 0.342, so left and right are about -0.316 and 0.316.
        if (srcRatio > outRatio) {
            // Source lebih lebar dari output → crop kiri-kanan
            val visibleRatio = outRatio / srcRatio
            val cropX = (1f - visibleRatio) / 2f
            u1 = cropX; u2 = 1f - cropX
        } else {
            // Source lebih tinggi/sempit → crop atas-bawah
            val visibleRatio = srcRatio / outRatio
            val cropY = (1f - visibleRatio) / 2f
            v1 = cropY; v2 = 1f - cropY
        }

        // UV (0..1) → NDC (-1..1)
        val left   = u1 * 2f - 1f
        val right  = u2 * 2f - 1f
        // Bottom comes from v2 and top from v1 because NDC y points up.
        val bottom = 1f - v2 * 2f
        val top    = 1f - v1 * 2f

        val logMsg = "Auto-Zoomed: In(${srcW}x${srcH}) -> Out(${outW}x${outH})" +
                " => NDC($left, $right, $bottom, $top)"
        DebugLog.log("AUTO_CROP", logMsg)

        return Crop(left, right, bottom, top)
    }

    /**
     * Merender bitmap sumber ke ukuran output, dipotong sesuai zoom/pan
     * atau sesuai rasio aspek output untuk proyek Template/Autocut.
     */
    fun renderFitted(
        inputBitmap: Bitmap,
        outputWidth: Int,
        outputHeight: Int,
        videoProjectType: String,
        zoomPan: ZoomPan?
    ): Bitmap {
        val srcW = inputBitmap.width.toFloat()
        val srcH = inputBitmap.height.toFloat()


        // Only these two exact project type strings select the aspect-ratio crop; any other value
        // uses zoomPan when it is present.
        val isResized = if (videoProjectType == "Template" || videoProjectType == "Autocut") true else false

        // Each branch yields bitmap fractions in the order left, right, top, bottom, with y
        // growing downward, taken from the FloatArray by position.
        val (left, right, top, bottom) = if (!isResized && zoomPan != null) {

            val currZoom = zoomPan.zoomScale ?: 1f
            val currW = zoomPan.scaledWidth ?: 0f
            val currH = zoomPan.scaledHeight ?: 0f
            val currOffX = zoomPan.offsetX ?: 0f
            val currOffY = zoomPan.offsetY ?: 0f

            // Same zoom/pan math as buildFinalCrop, but kept as top-down fractions instead of
            // being converted to NDC.
            val originalWidth: Float = if (currZoom > 0) {
                 currW / currZoom
            } else {
                1f
            }
            var originalHeight: Float = if (currZoom > 0) {
                currH / currZoom
            } else {
                1f
            }
            val videoFitW = originalWidth
            val videoFitH = if (srcW > 0) originalWidth * (srcH / srcW) else originalHeight

            val topFract = (originalHeight - videoFitH) / 2f
            // leftFract is always 0 because videoFitW equals originalWidth, so only the vertical
            // offset applies.
            val leftFract  = (originalWidth - videoFitW) / 2f

            val centerX = originalWidth / 2f
            val centerY = originalHeight / 2f

            val originalCenterX = MathUtil.interpolate(-currOffX, centerX, currZoom, centerX)
            val originalCenterY = MathUtil.interpolate(-currOffY, centerY, currZoom, centerY)


            val topF = (originalCenterY - topFract) / videoFitH
            val leftF   = (originalCenterX - leftFract) / videoFitW
            val bottomF  = ((originalHeight - currOffY - centerY) / currZoom + centerY - topFract) / videoFitH
            val rightF = ((originalWidth - currOffX - centerX) / currZoom + centerX - leftFract) / videoFitW

            val finaLeft = leftF
            // The same 0.001 minimum as in buildFinalCrop keeps srcRect from being empty or
            // inverted.
            val finaRight = if (rightF <= leftF) leftF+0.001f else rightF
            val finaTop = topF
            val finaBottom = if (bottomF <= topF) topF+0.001f else bottomF

            floatArrayOf(
                finaLeft,
                finaRight,
                finaTop,
                finaBottom
            )
        } else if (isResized && srcW > 0f && srcH > 0f && outputWidth > 0 && outputHeight > 0) {

            val outputAspect = outputWidth.toFloat() / outputHeight
            val videoAspect = srcW / srcH
            // Example: a 1920x1080 bitmap into 1080x1080 gives videoAspect 1.778 and trimRatio (1
            // - 0.5625) / 2 = 0.219, so srcRect spans x 420 to 1500 over the full height.
            if (videoAspect > outputAspect) {
                val trimRatio = (1f - (outputAspect / videoAspect)) / 2f
                floatArrayOf(trimRatio, 1f - trimRatio, 0f, 1f)
            } else {
                val trimRatio = ( 1f - ( videoAspect / outputAspect ) ) / 2f
                floatArrayOf(0f, 1f, trimRatio, 1f - trimRatio)
            }
        } else {
            // Outside Template/Autocut and without zoomPan, the whole bitmap is drawn stretched to
            // the output, changing its aspect if the two differ.
            floatArrayOf(0f, 1f, 0f, 1f)
        }

        val srcRect = RectF(
            left * srcW,
            top * srcH,
            right * srcW,
            bottom * srcH,
        )

        // Bitmap.createBitmap throws if either output dimension is not positive.
        val output = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // FILTER_BITMAP_FLAG smooths the bitmap when the matrix scales it.
        val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { isAntiAlias = true }
        val dstRect = RectF(0f, 0f, outputWidth.toFloat(), outputHeight.toFloat())


        // FILL scales x and y independently, so the image is distorted unless srcRect already has
        // the output aspect, as the Template/Autocut branch ensures.
        val matrix = Matrix()
        // ScaleToFit.FILL menarik rectangle sumber (srcRect) untuk memenuhi seluruh kanvas
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL)
        canvas.drawBitmap(inputBitmap, matrix, paint)

        return output
    }

    // Format satu desimal agar log rapi tanpa decimal panjang
    private fun Float.formatOneDecimal(): String = "%.1f".format(this)
}
