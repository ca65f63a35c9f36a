package app.talnedor.processors

import android.graphics.Bitmap
import app.talnedor.ui2.ChromaKeyConfig

/** Builds a frame's mask from its distance to the key colour. */
class ChromaKeyer {
    suspend fun createMask(frame: Bitmap, config: ChromaKeyConfig) = ChromaKeyFrameCoroutine(frame, config)()
}
