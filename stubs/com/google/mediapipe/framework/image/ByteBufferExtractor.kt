// Stand-in for MediaPipe's ByteBufferExtractor (MediaPipe Tasks is served by no registry here).
package com.google.mediapipe.framework.image

import java.nio.ByteBuffer

object ByteBufferExtractor {
    /** The image's pixel buffer, read from its start in the byte order it was written in. */
    @JvmStatic
    fun extract(image: MPImage): ByteBuffer =
        (image.buffer ?: throw IllegalArgumentException("image holds no buffer")).let { it.duplicate().order(it.order()) }
}
