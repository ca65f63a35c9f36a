/*
 * Paints one color bar per character of text, each a count-th of the width, with colors cycling
 * four steps per unit of progress.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PulsingBarsDrawer(
    private val count: Int,
    private val text: String,
    private val colors: List<Color>,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val barW = scope.size.width / count
        val barH = scope.size.height
        text.forEachIndexed { i, _ ->
            val p = progress.value * 4 + i
            val c = colors[(p % colors.size).toInt()]
            scope.drawRect(
                color = c,
                topLeft = Offset(i * barW.toFloat(), 0f),
                size = Size(barW.toFloat(), barH),
                blendMode = BlendMode.SrcOver
            )
        }
        // The content is drawn after the bars, so it stays fully visible on top of them.
        scope.drawContent()
    }
}
