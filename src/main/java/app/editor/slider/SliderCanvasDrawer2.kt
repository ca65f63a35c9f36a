/*
 * Paints one frame of the range slider from the current state. It draws, in this order, thumbnails
 * along the track, an optional centre line, the dimmed overlay with the selected window from
 * ThumbDrawer, and then the two edge ticks from TickDrawer2. A value maps to x as value /
 * valueRange across the track, inside a thumbRadius margin on each side.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope

class SliderCanvasDrawer2(
    private val thumbRadius: Float,
    private val valueRange: Double,
    private val tickValues: MutableState<List<android.graphics.Bitmap>>,
    private val showTicks: MutableState<Boolean>,
    private val startState: MutableDoubleState,
    private val endState: MutableDoubleState,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width: Float = drawScope.size.width
        val centerPixels: Float = drawScope.size.height
        val trackWidth: Float = width - thumbRadius * 2f
        val startThumbOffset: Double =
            (startState.doubleValue / valueRange) * trackWidth.toDouble() + thumbRadius.toDouble()
        // Holds the selection's width, not the end's x. With width 400, thumbRadius 20, valueRange
        // 10, start 2 and end 7, the start x is 92, the end x is 272 and the width is 180.
        val endThumbOffset: Double =
            (endState.doubleValue / valueRange) * trackWidth.toDouble() + thumbRadius.toDouble() -
                startThumbOffset
        drawScope.drawThumbnails(tickValues.value, trackWidth)
        if (showTicks.value) {
            drawScope.drawCenterLine(trackWidth, centerPixels)
        }
        drawScope.drawInLayer(
            ThumbDrawer(
                canvasHeight = centerPixels,
                canvasWidth = width,
                valueOffset = startThumbOffset,
                thumbWidth = strokeWidth,
                tickSpacing = endThumbOffset
            )
        )
        drawScope.drawInLayer(
            TickDrawer2(
                canvasHeight = centerPixels,
                valueOffset = startThumbOffset,
                tickWidth = strokeWidth,
                tickSpacing = endThumbOffset
            )
        )
    }
}
