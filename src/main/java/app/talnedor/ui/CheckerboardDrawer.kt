/*
 * Draws a two-colour checkerboard of square cells over a whole draw area. An instance is passed as
 * a Canvas onDraw function, and the option chips use it as a transparency preview.
 */
package app.talnedor.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Checkerboard pattern to indicate transparency.
 */
class CheckerboardDrawer(
    private val cellSize: Float,
    private val colorA: Color,
    private val colorB: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // The + 1 adds a partial cell at the far edge. For example, a width of 20 with cellSize 8
        // gives 2 + 1 = 3 columns, and the last column reaches x 24.
        val columns = (scope.size.width / cellSize).toInt() + 1
        val rows = (scope.size.height / cellSize).toInt() + 1
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                // Alternating on the parity of row + column makes cell (0,0) colorA, and each side
                // neighbour gets the other colour.
                val color = if ((row + column) % 2 == 0) colorA else colorB
                scope.drawRect(
                    color,
                    topLeft = Offset(column * cellSize, row * cellSize),
                    size = Size(cellSize, cellSize),
                )
            }
        }
    }
}
