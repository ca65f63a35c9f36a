// Stand-in for ML Kit's subject-segmentation client, which no registry here serves, and no model
// runs on this machine. It does no learned segmentation: a pixel's subject confidence is how far
// its colour lies from the mean colour of the picture's border (the MediaPipe stand-in's borderDistanceConfidence), so
// a subject on a plain backdrop is kept. It offers no optional module features.
package segmentation

import app.ml.input.BitmapMLTaskInput
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mediapipe.tasks.vision.imagesegmenter.borderDistanceConfidence
import java.nio.FloatBuffer

/** The client, as ModelInstaller creates it: Segmenter(). */
fun Segmenter(): Segmenter = SubjectSegmenter()

private class SubjectSegmenter : Segmenter {
    @Volatile
    private var closed = false

    override fun segment(input: BitmapMLTaskInput): Task<SegmentationResult> {
        if (closed) return Tasks.forException(IllegalStateException("segmenter is closed"))
        val bitmap = input.bitmap
        val mask = FloatBuffer.wrap(borderDistanceConfidence(bitmap))
        mask.rewind()
        return Tasks.forResult(SegmentationResult(ArrayList<Any>(), mask, bitmap))
    }

    override fun close() {
        closed = true
    }

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
}
