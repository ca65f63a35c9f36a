/*
 * Draws the image editor's overlay onto a Compose canvas in a fixed order: the optional bitmap
 * stretched over the whole canvas, then each finished stroke, then the stroke still in progress.
 * Finished strokes store points as fractions of the canvas width and height and are scaled here on
 * every draw. The in-progress path is drawn as it is. The class is a (DrawScope) -> Unit, so an
 * instance can be handed straight to a Canvas as its draw lambda.
 */
package app.talnedor.ui

import app.imageeditor.BrushTool
import app.imageeditor.Stroke
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class CanvasOverlayDraw(
    private val bitmap: Bitmap?,
    private val paths: List<Stroke>,
    private val tick: MutableIntState,
    private val brushState: MutableState<Path?>,
    private val kind: BrushTool?,
    private val strokeWidth: Float
) :
    (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // Read tick so the canvas redraws whenever it changes.
        tick.intValue

        // These dimensions turn stored fractions into pixels; for example, a point (0.5, 0.25) on
        // an 800 x 600 canvas lands at (400, 150).
        val w: Float = canvas.size.width
        val h: Float = canvas.size.height


        // Draw image scaled to the canvas size
        bitmap?.let {
            // The source rectangle is the whole bitmap and the destination is the whole canvas, so
            // the aspect ratio is not kept; a 100 x 50 bitmap on a 300 x 300 canvas is stretched.
            canvas.drawImage(
                it.asImageBitmap(), IntOffset.Zero, IntSize(it.width, it.height), IntOffset.Zero,
                IntSize(w.toInt(), h.toInt())
            )
        }

        // Draw finished strokes with per-stroke brushSize using normalized points
        for (s in paths) {
            val path = Path()
            // A stroke with no points draws nothing. A one-point stroke gets only a moveTo,
            // because the loop range 1..<1 is empty.
            if (s.points.isNotEmpty()) {
                val p0 = s.points[0]
                path.moveTo(p0.x * w, p0.y * h)
                for (i in 1..<s.points.size) {
                    val p = s.points[i]
                    path.lineTo(p.x * w, p.y * h)
                }
                canvas.drawPath(
                    path,
                    Color(2164195328L),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(s.brushSize)
                )
            }
        }

        // Draw the path currently being drawn
        val brush = brushState.value
        // A null value means no stroke is in progress, so only the image and the finished strokes
        // are shown.
        if (brush != null) {
            // BRUSH uses the same colour as finished strokes. Any other kind, and a null kind,
            // uses the second colour. Unlike finished strokes, this path is not scaled by w and h.
            canvas.drawPath(
                brush,
                if (kind == BrushTool.BRUSH) Color(2164195328L) else Color(1090519039),
                style = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth)
            )
        }
    }
}
