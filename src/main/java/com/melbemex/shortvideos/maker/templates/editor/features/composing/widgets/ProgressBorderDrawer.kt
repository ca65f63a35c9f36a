/*
 * Draws a rounded-rectangle border over composed content as a progress indicator. It strokes the
 * full outline in the first color as a track. It then measures that outline and strokes only the
 * leading fraction given by the progress state in the second color. Because the progress is read
 * inside the draw call, a change to the state redraws the border without rebuilding the drawer.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.graphics.PathMeasure
import androidx.compose.runtime.FloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Implements the function type expected by drawWithContent, so an instance can be passed straight
 * to that modifier.
 */
class ProgressBorderDrawer(
    private val strokeWidthDp: Dp,
    private val firstColor: Color,
    private val secondColor: Color,
    private val cornerRadiusDp: Dp,
    private val progressState: FloatState,
) : (ContentDrawScope) -> Unit {

    /**
     * The content is drawn first so that both strokes land on top of it.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.apply {
            drawContent()

            val strokePx = strokeWidthDp.toPx()
            // Inset by half the stroke so the border stays inside the bounds
            val half = strokePx / 2f

            val bounds = size.toRect()

            val path = Path().apply {
                val cr = cornerRadiusDp.toPx()
                addRoundRect(
                    RoundRect(
                        left = bounds.left + half,
                        top = bounds.top + half,
                        right = bounds.right - half,
                        bottom = bounds.bottom - half,
                        cornerRadius = CornerRadius(cr, cr),
                    )
                )
            }

            drawPath(
                path = path,
                style = Stroke(width = strokePx, cap = StrokeCap.Round),
                color = firstColor
            )

            // forceClosed is false because the round rect added above is already a closed contour.
            val pathMeasure = PathMeasure().apply {
                setPath(path.asAndroidPath(), false)
            }

            val length = pathMeasure.length
            val animatedPath = Path()

            // Keep only the part of the border that matches the progress
            pathMeasure.getSegment(
                0f,
                length * progressState.floatValue,
                animatedPath.asAndroidPath(),
                true
            )

            // Both strokes share the same width and round caps, so the progress stroke fully
            // covers the track where it is drawn.
            drawPath(
                path = animatedPath,
                color = secondColor,
                style = Stroke(width = strokePx, cap = StrokeCap.Round)
            )
        }
    }
}
