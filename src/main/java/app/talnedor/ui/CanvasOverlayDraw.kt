package app.talnedor.ui

import app.imageeditor.BrushTool
import app.imageeditor.Stroke
import android.graphics.Bitmap
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import kotlin.jvm.functions.Function1

class CanvasOverlayDraw(
    private val bitmap: Bitmap?,
    private val paths: List<Stroke>,
    private val tick: q0_2,
    private val brushState: s0_2,
    private val kind: BrushTool?,
    private val strokeWidth: Float
) :
    Function1<F0.e_2, Unit> {
    override fun invoke(canvas: F0.e_2) {
        // Read tick so the canvas redraws whenever it changes.
        tick.intValue

        // canvas.c() packs two floats into one Long: width in the high 32 bits and height in the
        // low 32.
        val w: Float = Float.fromBits((canvas.c() shr 32).toInt())
        val h: Float = Float.fromBits((canvas.c() and 0xffffffffL).toInt())


        // Draw image scaled to the canvas size
        bitmap?.let {
            // The destination size is packed the same way but as ints, so fractional pixels are
            // truncated.
            F0.e_2.R0(
                canvas, D0.g_2(it), 0L, 0L, 0L,
                (w.toInt().toLong() shl 32) or (h.toInt().toLong() and 0xffffffffL),
                0.0f, null, null, 0, 0, 1006
            )
        }

        // Draw finished strokes with per-stroke brushSize using normalized points
        for (s in paths) {
            val path = D0.o_2.a()
            // A stroke with no points draws nothing. A single point yields a path with only its
            // start.
            if (s.points.isNotEmpty()) {
                val p0 = s.points[0]
                // Multiplying by w and h maps points to the current canvas size, so strokes stay
                // aligned when it changes.
                path.l(p0.x * w, p0.y * h)
                for (i in 1..<s.points.size) {
                    val p = s.points[i]
                    path.m(p.x * w, p.y * h)
                }
                F0.e_2.i0(
                    canvas,
                    path,
                    D0.C_2.d(2164195328L),
                    0.0f,
                    F0.i_2(s.brushSize, 0.0f, 0, 0, null, 30),
                    52
                )
            }
        }

        // Draw the path currently being drawn
        val brush = brushState.value as D0.a0_2?
        if (brush != null) {
            // Only BRUSH shares the finished-stroke color. Any other tool, including null, gets
            // the second color.
            F0.e_2.i0(
                canvas,
                brush,
                if (kind == BrushTool.BRUSH) D0.C_2.d(2164195328L) else D0.C_2.b(1090519039),
                0.0f,
                F0.i_2(strokeWidth, 0.0f, 0, 0, null, 30),
                52
            )
        }
    }
}
