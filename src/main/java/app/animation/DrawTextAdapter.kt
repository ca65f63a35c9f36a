/*
 * Wraps a Canvas as a four-argument function, so text drawing can be passed where a function value
 * is expected.
 */
package app.animation

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.jvm.functions.Function4

class DrawTextAdapter(private val canvas: Canvas) : Function4<String, Float, Float, Paint, Unit> {

    override fun invoke(textVal: String, x: Float, y: Float, paint: Paint) {
        canvas.drawText(textVal, x, y, paint)
    }
}
