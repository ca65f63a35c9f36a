/*
 * Paints the range slider as a Compose draw lambda. It turns the start and end values, which run
 * from 0 to maxValue, into x positions inside the horizontal padding. It then draws the frame
 * thumbnails, a center line while frames still load, and the thumb and track layers on top, in
 * that order. Every state is read during drawing, so changes show on the next redraw.
 */
package app.editor.slider

import android.graphics.Bitmap
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasDrawer(
    private val padding: Float,
    private val maxValue: Double,
    private val rangesState: MutableState<List<Bitmap>>,
    private val isLoadingState: MutableState<Boolean>,
    private val startValueState: MutableDoubleState,
    private val endValueState: MutableDoubleState,
    private val thumbSize: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val size: Size = drawScope.size
        val width = size.width
        val height = size.height
        val actualWidth: Float = width - 2 * padding
        // Maps a value to a pixel. For example, width 300 and padding 10 give actualWidth 280, and
        // with maxValue 10 and start 2 the start x is 2/10*280+10 = 66.
        val adjustedStartX: Double =
            startValueState.doubleValue / maxValue * actualWidth + padding
        // Pixel distance between the two ends. With end 5 in the same example the end x is 150, so
        // rangeWidth is 84.
        val rangeWidth: Double =
            endValueState.doubleValue / maxValue * actualWidth + padding - adjustedStartX
        drawScope.drawThumbnails(rangesState.value, actualWidth)
        if (isLoadingState.value) {
            drawScope.drawCenterLine(actualWidth, height)
        }
        drawScope.drawInLayer(
            SliderThumbDraw(height, width, adjustedStartX, thumbSize, rangeWidth),
        )
        drawScope.drawInLayer(SliderTrackDraw(height, adjustedStartX, thumbSize, rangeWidth))
    }
}
