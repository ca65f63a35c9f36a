/*
 * Draws the content, then tints it with one 60 percent opaque column per character, each a
 * text-length-th of the width, with colors cycling as progress advances.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.math.max

class BouncingDotsDrawer(
    private val text: String,
    private val colors: List<Color>,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // max keeps the divisor at least 1, so empty text causes no division by zero, and the loop
        // then draws nothing.
        val colW = scope.size.width / max(1, text.length)
        val ch = scope.size.height
        text.forEachIndexed { i, _ ->
            val p = progress.value * 5 + i
            val c = colors[(p % colors.size).toInt()]
            scope.drawRect(
                color = c.copy(alpha = 0.6f),
                topLeft = Offset(i * colW.toFloat(), 0f),
                size = Size(colW.toFloat(), ch),
                blendMode = BlendMode.SrcAtop
            )
        }
    }
}
