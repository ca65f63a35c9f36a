/*
 * Draws a slider track onto a DrawScope. It draws a full-width line, then an active line whose end
 * follows a fraction, an optional rounded outline, and, when rtl is set, tick points split into
 * active and inactive groups.
 */
package compose.slider

import drawscope.DrawScope
import drawscope.Stroke
import geometry.Offset
import geometry.Offsets
import geometry.Size
import geometry.Sizes
import graphics.Brush
import kotlin.jvm.internal.Lambda
import unit.LayoutDirection

class TrackCanvasLambda(
    val startX: Float,
    val endX: Float,
    val startPainter: Brush,
    val thumbHeight: Float,
    val endPainter: Brush,
    val rtl: Boolean,
    val tickOffset: Float,
    val tickPainter: Brush?,
    val tickFractions: List<Float>,
    val tickRadius: Float,
    val activeTickPainter: Brush,
    val inactiveTickPainter: Brush,
    val trackStrokeWidth: Float,
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val width = Size.width(scope.size)
        val height = Size.height(scope.size)
        val isRtl = scope.layoutDirection == LayoutDirection.Rtl
        val centerY = Offset.y(scope.center)
        // For example, a width of 200 with startX 10 gives a line from 10 to 190 at the vertical
        // center.
        val inset = startX
        val insetStart = Offsets.of(inset, centerY)
        val insetEndX = width - inset
        // If the width is less than twice the inset, the end is held at the start and the line has
        // zero length.
        val insetEnd = Offsets.of(if (!(insetEndX < inset)) insetEndX else inset, centerY)
        // Swapped by the layout direction, not by the rtl field.
        val lineStart = if (isRtl) insetEnd else insetStart
        val lineEnd = if (isRtl) insetStart else insetEnd

        val minX = Offset.x(lineStart)
        val rangeX = Offset.x(lineEnd) - Offset.x(lineStart)
        val fraction = endX
        // In LTR, 10 + 180*0.25 = 55 for endX 0.25; in RTL, lineStart is 190 and the span is -180,
        // giving 145.
        val activeEnd = Offsets.of(rangeX * fraction + minX, Offset.y(scope.center))

        DrawScope.drawLine(scope, startPainter, lineStart, lineEnd, thumbHeight, 0.0f, 480)
        // The second line reaches activeEnd only when rtl is set; otherwise it covers the whole
        // track too.
        DrawScope.drawLine(scope, endPainter, lineStart, if (rtl) activeEnd else lineEnd, thumbHeight, 0.0f, 480)

        val cornerRadius = tickOffset
        val highlight = tickPainter
        if (highlight != null) {
            val strokeInset = thumbHeight
            // The outline extends cornerRadius left of the line start and is vertically centered
            // with the stroke height.
            val topLeft = Offsets.of(Offset.x(lineStart) - cornerRadius, (height - strokeInset) / 2)
            val rectSize = Sizes.of(Offset.x(lineEnd) - Offset.x(lineStart) + strokeInset, strokeInset)
            val radiusBits = cornerRadius.toRawBits().toLong()
            // Packs the same radius for x and y
            DrawScope.drawRoundRect(
                scope,
                highlight,
                topLeft,
                rectSize,
                (cornerRadius.toRawBits().toLong() and 0xFFFFFFFFL) or (radiusBits shl 32),
                Stroke(tickRadius, 0.0f, 0, 0, null, 30),
                208,
            )
        }

        if (rtl) {
            // Ticks beyond the fraction form the active group.
            val fractions = tickFractions.groupBy { it > fraction }
            fractions.forEach { (isActive, positions) ->
                val screenPositions = positions.map { tick ->
                    Offset(Offsets.of(Offset.x(Offsets.lerp(tick, lineStart, lineEnd)), Offset.y(scope.center)))
                }
                val painter = if (isActive) activeTickPainter else inactiveTickPainter
                // Uses the smaller of half the stroke width and cornerRadius: a stroke of 8 with a
                // radius of 2 gives 2.
                var tickStroke = trackStrokeWidth / 2
                if (!(cornerRadius > tickStroke)) {
                    tickStroke = cornerRadius
                }
                scope.drawPoints(screenPositions, painter, tickStroke)
            }
        }
    }
}
