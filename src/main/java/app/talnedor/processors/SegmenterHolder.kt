package app.talnedor.processors

import android.graphics.Bitmap
import com.google.mediapipe.tasks.vision.imagesegmenter.ImageSegmenter

/** Holds the MediaPipe segmenter instance. */
class SegmenterHolder {
    /**
     * While this is null, automatic removal returns an all-zero mask.
     */
    var segmenter: ImageSegmenter? = null

    /** One frame's foreground mask from the segmenter. */
    suspend fun segment(frame: Bitmap) = AutoRemovalFrameCoroutine(this, frame)()
}
