package app.talnedor.processors

import com.google.mediapipe.tasks.vision.imagesegmenter.ImageSegmenter

/** Holds the MediaPipe segmenter instance. */
class SegmenterHolder {
    /**
     * While this is null, automatic removal returns an all-zero mask.
     */
    var segmenter: ImageSegmenter? = null
}
