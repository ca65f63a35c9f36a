/*
 * Draws the content, then lays one color bar over it for each character of text, each bar being a
 * count-th of the width, with colors cycling as progress changes.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class AnimatedBarsDrawer(
    private val count: Int,
    private val text: String,
    private val colors: List<Color>,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val barW = scope.size.width / count
        val barH = scope.size.height
        scope.drawContent()
        text.forEachIndexed { i, _ ->
            val p = progress.value * 5 + i
            // Example: progress 0.3, i 2 and five colors give p 3.5 and color index 3; SrcAtop
            // keeps the bars only where content is already drawn.
            val c = colors[(p % colors.size).toInt()]
            scope.drawRect(
                color = c,
                topLeft = Offset(i * barW.toFloat(), 0f),
                size = Size(barW.toFloat(), barH),
                blendMode = BlendMode.SrcAtop
            )
        }
    }
}
