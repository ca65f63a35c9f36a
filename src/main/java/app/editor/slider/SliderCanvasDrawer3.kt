/*
 * Draws the trim slider on each frame. It maps the start and end values from the duration range
 * into pixels inside the padded track. It then paints the thumbnail strip, an optional centre
 * line, the dimmed track with its selected window and the two edge ticks, in that order, so later
 * layers cover earlier ones.
 */
package app.editor.slider

class SliderCanvasDrawer3(
    private val padding: Float,

    private val totalDuration: Double,
    private val ticksState: androidx.compose.runtime.MutableState<List<android.graphics.Bitmap>>,
    private val showTicksState: androidx.compose.runtime.MutableState<Boolean>,

    private val startValue: androidx.compose.runtime.MutableDoubleState,

    private val endValue: androidx.compose.runtime.MutableDoubleState,
    private val thumbSize: Float,

) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit{
     override fun invoke(canvas: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val widthFloat = canvas.size.width
        val heightFloat = canvas.size.height
        val effectiveWidth =
            widthFloat - 2 * padding
        // A value of 2500 out of 10000 on a 1000 px canvas with padding 20 lands at 0.25 * 960 +
        // 20 = 260 px. An end value of 5000 lands at 500, so the selection is 240 px wide.
        val startFloat =
            startValue.doubleValue / totalDuration * effectiveWidth + padding
        // Width of the selected range in pixels
        val selectionWidth =
            endValue.doubleValue / totalDuration * effectiveWidth + padding - startFloat
        canvas.drawThumbnails(
            ticksState.value, effectiveWidth
        )
        if (showTicksState.value) {
            canvas.drawCenterLine(
                effectiveWidth,
                heightFloat
            )
        }
        canvas.drawInLayer(
            app.editor.slider.ThumbDrawer2(
                heightFloat, widthFloat, startFloat, thumbSize, selectionWidth
            )
        )
        canvas.drawInLayer(
            app.editor.slider.TickDrawer3(
                heightFloat, startFloat, thumbSize, selectionWidth
            )
        )
    }
}
