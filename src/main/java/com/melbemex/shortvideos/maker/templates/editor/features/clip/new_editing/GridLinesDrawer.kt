/*
 * Draws a rule-of-thirds grid over the canvas: two vertical and two horizontal faint white lines
 * that split the area into nine equal cells.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class GridLinesDrawer : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val width = p1.size.width
        val height = p1.size.height
        val gridColor = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.25f)
        val strokeWidthPx = p1.run { 1.dp.toPx() }

        for (i in 1..2) {
            // i takes only 1 and 2, so for a 300px width the lines fall at 100 and 200 and never
            // on the edges.
            val x = width * i / 3f
            p1.drawLine(
                color = gridColor,
                start = Offset(x, 0f),
                end = Offset(x, height),
                strokeWidth = strokeWidthPx
            )
        }

        for (i in 1..2) {
            val y = height * i / 3f
            p1.drawLine(
                color = gridColor,
                start = Offset(0f, y),
                end = Offset(width, y),
                strokeWidth = strokeWidthPx
            )
        }
    }
}
