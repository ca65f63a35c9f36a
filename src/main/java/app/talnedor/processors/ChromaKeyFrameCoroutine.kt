/*
 * Builds a chroma-key mask for one frame by comparing each pixel's colour with the configured key
 * colour in the Cb/Cr chroma plane, ignoring brightness. Pixels close to the key get alpha 0 and
 * far ones get 255. A feathered band in between gets a linear ramp, which the shadow setting pulls
 * further down. The result is a MaskLayer with one byte per pixel in row-major order.
 */
package app.talnedor.processors

import android.graphics.Bitmap
import android.graphics.Color
import app.talnedor.ui2.ChromaKeyConfig
import app.talnedor.ui2.MaskLayer
import kotlin.math.pow
import kotlin.math.sqrt

internal class ChromaKeyFrameCoroutine(
    private val frame: Bitmap,
    private val settings: ChromaKeyConfig
) {
    suspend operator fun invoke(): MaskLayer {
        val maskData = ByteArray(frame.width * frame.height)
        val keyR = Color.red(settings.keyColor) / 255f
        val keyG = Color.green(settings.keyColor) / 255f
        val keyB = Color.blue(settings.keyColor) / 255f
        // The key's blue- and red-difference chroma are computed once, with the same coefficients
        // applied to every pixel, so the distances can be compared.
        val keyCb = (keyB * 0.5f) + ((keyR * -0.169f) - (keyG * 0.331f))
        val keyCr = (keyR * 0.5f) - (keyG * 0.419f) - (keyB * 0.081f)
        for (y in 0 until frame.height) {
            for (x in 0 until frame.width) {
                val pixel = frame.getPixel(x, y)
                val r = Color.red(pixel) / 255f
                val g = Color.green(pixel) / 255f
                val b = Color.blue(pixel) / 255f
                val cb = (b * 0.5f) + ((r * -0.169f) - (g * 0.331f))
                val cr = (r * 0.5f) - (g * 0.419f) - (b * 0.081f)

                val distance = sqrt((cb - keyCb).pow(2) + (cr - keyCr).pow(2))

                // For example, intensity 0.4 and featherEdge 0.5 give threshold 0.2 and feather
                // 0.15: a distance below 0.05 keys the pixel out, one above 0.35 keeps it, and a
                // distance of 0.2 gives alpha 0.5.
                val threshold = settings.intensity * 0.5f
                val feather = settings.featherEdge * 0.3f

                var alpha = when {
                    distance < (threshold - feather) -> 0f
                    distance > (threshold + feather) -> 1f
                    else -> ((distance - (threshold - feather)) / (feather * 2f))
                        .coerceIn(0f, 1f)
                }

                if (alpha > 0f && alpha < 1f) {
                    // Only partially keyed pixels are adjusted; with shadow 0.5, alpha 0.5 becomes
                    // 0.5 × (1 − 0.5 × 0.5) = 0.375.
                    alpha = (alpha * (1f - (1f - alpha) * settings.shadow))
                        .coerceIn(0f, 1f)
                }

                // Stored at index y × width + x; values above 127 become negative signed bytes.
                maskData[y * frame.width + x] = (alpha * 255).toInt().coerceIn(0, 255).toByte()
            }
        }

        return MaskLayer(frame.width, frame.height, maskData)
    }
}
