/*
 * Adapts CaptionSpan.drawWords to the Function4 text-draw signature: the string argument is
 * ignored, and stored text, offset, metrics, counter and color are used instead.
 */
package app.animation

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class TextDrawAdapter(
    private val drawer: CaptionSpan,
    private val canvas: Canvas,
    private val text: String,
    private val x: Long,
    private val fontMetrics: Paint.FontMetrics?,
    private val textRef: Ref.IntRef,
    private val color: Int
) : Function4<String, Float, Float, Paint, Unit> {

    override fun invoke(unused: String, drawX: Float, drawY: Float, paint: Paint) {
        // Throws ClassCastException unless the caller passes a TextPaint.
        val textPaint = paint as TextPaint
        // Throws if fontMetrics was null.
        val metrics = fontMetrics!!
        // Read at call time, so changes to the shared IntRef are seen.
        val floatRef = textRef.element
        drawer.drawWords(canvas, text, drawX, drawY, textPaint, x, metrics, floatRef, color)
    }
}
