/*
 * Fills the whole draw area with one fixed color, as a background layer.
 */
package app.animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BackgroundColorDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) { scope.drawRect(color = color) }
}
