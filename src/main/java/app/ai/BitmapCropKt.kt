/*
 * Center-crops a bitmap to the 9:16 aspect of a 1080x1920 frame, then scales the crop to exactly
 * that size with filtering, returning a new bitmap.
 */
package app.ai

import android.graphics.Bitmap

/**
 * Crops a bitmap to fill a 1080x1920 portrait frame and scales to exact dimensions.
 */
fun Bitmap.cropAndScaleToPortrait(): Bitmap {
    val targetWidth = 1080
    val targetHeight = 1920

    val targetAspect = targetWidth.toFloat() / targetHeight
    val sourceAspect = this.width.toFloat() / this.height

    // A wider source keeps its full height and trims the sides: 1920x1080 gives a 607x1080 crop at
    // x=656. A narrower source keeps its width: 1000x2000 gives a 1000x1777 crop at y=111.
    val (cropWidth, cropHeight) = if (sourceAspect > targetAspect) {
        val newHeight = this.height
        val newWidth = (newHeight * targetAspect).toInt()
        newWidth to newHeight
    } else {
        val newWidth = this.width
        val newHeight = (newWidth / targetAspect).toInt()
        newWidth to newHeight
    }

    val x = (this.width - cropWidth) / 2
    val y = (this.height - cropHeight) / 2

    val croppedBitmap = Bitmap.createBitmap(this, x, y, cropWidth, cropHeight)

    return Bitmap.createScaledBitmap(croppedBitmap, targetWidth, targetHeight, true)
}
