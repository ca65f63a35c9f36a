// Stand-in for ML Kit's subject-segmentation client, which no registry here serves, and no model
// runs on this machine. It does no learned segmentation: a pixel's subject confidence is how far
// its colour lies from the mean colour of the picture's border (as the MediaPipe stand-in does), so
// a subject on a plain backdrop is kept. It offers no optional module features.
package segmentation

import app.ml.input.BitmapMLTaskInput
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.graphics.Color
import java.nio.FloatBuffer
import kotlin.math.sqrt

/** The client, as ModelInstaller creates it: Segmenter(). */
fun Segmenter(): Segmenter = SubjectSegmenter()

private class SubjectSegmenter : Segmenter {
    @Volatile
    private var closed = false

    override fun segment(input: BitmapMLTaskInput): Task<SegmentationResult> {
        if (closed) return Tasks.forException(IllegalStateException("segmenter is closed"))
        val bitmap = input.bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        for (y in 0 until h) for (x in 0 until w) {
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue
            val p = pixels[y * w + x]
            r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++
        }
        if (n == 0L) n = 1
        val maxDistance = sqrt(3.0 * 255 * 255)
        val mask = FloatBuffer.allocate(w * h)
        for (p in pixels) {
            val dr = (Color.red(p) - r / n).toDouble()
            val dg = (Color.green(p) - g / n).toDouble()
            val db = (Color.blue(p) - b / n).toDouble()
            mask.put((sqrt(dr * dr + dg * dg + db * db) / maxDistance * 3).coerceIn(0.0, 1.0).toFloat())
        }
        mask.rewind()
        return Tasks.forResult(SegmentationResult(ArrayList<Any>(), mask, bitmap))
    }

    override fun close() {
        closed = true
    }

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
}
