/*
 * Converts the start and end values to x positions inside a track inset by thumbRadius on each
 * side, then passes them to HandleDrawer and TickDrawer. Example: width 400, thumbRadius 12,
 * maxValue 10 and start 2.5 give 12 + 0.25 × 376 = 106.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.graphics.drawscope.DrawScope

class SliderCanvasDrawer(
    private val thumbRadius:Float,
    private val maxValue:Double,
    private val startValue: MutableDoubleState,
    private val endValue: MutableDoubleState,
    private val thumbOffset:Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val usableWidth = width - 2 * thumbRadius
        val startX = thumbRadius + ((startValue.doubleValue / maxValue) * usableWidth)
        val endX   = thumbRadius + ((endValue.doubleValue / maxValue) * usableWidth)
        drawScope.drawInLayer(HandleDrawer(height, width, startX, thumbOffset, endX - startX))
        drawScope.drawInLayer(TickDrawer(height, startX, thumbOffset, endX - startX))
    }
}
