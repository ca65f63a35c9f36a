package app.editor.panel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Fills the space given by modifier. cellSize is in draw-scope pixels, since it divides the canvas
 * size.
 */
@Composable
@JvmName("Checkerboard")
fun Checkerboard(
    modifier: Modifier,
    cellSize: Float,
    colorA: Color,
    colorB: Color
) {
    // the drawer is kept across recompositions until cellSize or a color changes
    Canvas(modifier = modifier.fillMaxSize(), onDraw = remember(cellSize, colorA, colorB) { CheckerboardDrawer(cellSize, colorA, colorB) })
}
