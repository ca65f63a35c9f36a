/*
 * Maps the start and end values onto pixels across the width minus padding on both sides. It then
 * draws the thumbnails, an optional dimming rectangle, the handle layer and the guide lines, with
 * each later pass painted over the earlier ones.
 */
package app.editor.slider

import android.graphics.Bitmap
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class SliderCanvasDraw(
    private val paddingPx: Float,
    private val range: Double,
    private val thumbnails: MutableState<List<Bitmap?>>,
    private val showCenterDivider: MutableState<Boolean>,
    private val startValue: MutableDoubleState,
    private val endValue: MutableDoubleState,
    private val thumbHeightPx: Float,
) : Function1<DrawScope, kotlin.Unit> {
    override fun invoke(p1: DrawScope): kotlin.Unit {
        val drawScope = p1
        val width = drawScope.size.width
        val height = drawScope.size.height
        val sliderWidth = width - 2 * paddingPx
        // With width 400, padding 20, range 60, start 15 and end 30, sliderWidth is 360, startX is
        // 110 and the selection is 90px wide.
        val startX = paddingPx + (startValue.doubleValue / range * sliderWidth)
        // width of the selected part, measured from startX
        val endX = paddingPx + (endValue.doubleValue / range * sliderWidth) - startX
        // The thumbnails and the dimming rectangle start at x 0, not at paddingPx.
        drawScope.drawThumbnails(thumbnails.value, sliderWidth)
        if (showCenterDivider.value) {
            drawScope.drawCenterLine(sliderWidth, height)
        }
        drawScope.drawInLayer(HandleLayerDraw(width, height, startX, thumbHeightPx, endX))
        drawScope.drawInLayer(GuideLineDraw(height, startX, thumbHeightPx, endX))
        return kotlin.Unit
    }
}
