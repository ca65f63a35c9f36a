/*
 * Paints a two-colour checkerboard over the whole draw area, used as a reusable onDraw function
 * for a Compose Canvas.
 */
package app.editor.panel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CheckerboardDrawer(
    private val cellSize: Float,
    private val colorA: Color,
    private val colorB: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        // The +1 covers a partial cell at the edge. A width of 100 with cellSize 30 gives 4
        // columns that end at 120, past the edge. Cells where i+j is even use colorA, starting at
        // the top left.
        val cellsX = (w / cellSize).toInt() + 1
        val cellsY = (h / cellSize).toInt() + 1

        repeat(cellsY) { i ->
            repeat(cellsX) { j ->
                drawScope.drawRect(
                    color = if ((i + j) % 2 == 0) colorA else colorB,
                    topLeft = Offset(j * cellSize, i * cellSize),
                    size = Size(cellSize, cellSize)
                )
            }
        }
    }
}
