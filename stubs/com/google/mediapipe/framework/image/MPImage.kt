// Stand-in for MediaPipe's image type (MediaPipe Tasks is served by no registry here): an image
// held either as a Bitmap or as a buffer of one float per pixel (a confidence mask).
package com.google.mediapipe.framework.image

import android.graphics.Bitmap
import java.nio.ByteBuffer

class MPImage internal constructor(
    internal val bitmap: Bitmap?,
    internal val buffer: ByteBuffer?,
    val width: Int,
    val height: Int,
) : AutoCloseable {
    override fun close() {}
}
