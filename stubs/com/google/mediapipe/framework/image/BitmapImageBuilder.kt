// Stand-in for MediaPipe's BitmapImageBuilder (MediaPipe Tasks is served by no registry here).
package com.google.mediapipe.framework.image

import android.graphics.Bitmap

class BitmapImageBuilder(private val bitmap: Bitmap) {
    fun build(): MPImage = MPImage(bitmap, null, bitmap.width, bitmap.height)
}
