// Stand-in for ML Kit's subject-segmentation client, which no registry here serves. It answers
// each request with the whole picture as the subject (a mask of ones) and offers no optional
// module features, so the module check and the callers run without the ML engine.
package segmentation

import app.ml.input.BitmapMLTaskInput
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.nio.FloatBuffer

/** The client, as ModelInstaller creates it: Segmenter(). */
fun Segmenter(): Segmenter = SubjectSegmenter()

private class SubjectSegmenter : Segmenter {
    @Volatile
    private var closed = false

    override fun segment(input: BitmapMLTaskInput): Task<SegmentationResult> {
        if (closed) return Tasks.forException(IllegalStateException("segmenter is closed"))
        val bitmap = input.bitmap
        val mask = FloatBuffer.allocate(bitmap.width * bitmap.height)
        while (mask.hasRemaining()) mask.put(1f)
        mask.rewind()
        return Tasks.forResult(SegmentationResult(ArrayList<Any>(), mask, bitmap))
    }

    override fun close() {
        closed = true
    }

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
}
