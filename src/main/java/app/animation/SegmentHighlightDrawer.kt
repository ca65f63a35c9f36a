/*
 * Reveals a stacked list of text rows as one running count of offset characters: rows fill in
 * order, and on each row the part past its revealed characters is erased after the content is
 * drawn.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.theme.AppTheme

class SegmentHighlightDrawer(
    private val threshold: Float,
    private val items: List<String>,
    private val offset: Float,
    private val selected: Boolean
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Once threshold is 1 or more, or NaN, nothing is erased and all content stays visible.
        if (!(threshold < 1f)) return
        
        val colH = scope.size.height / items.size
        var acc = 0
        items.forEachIndexed { i, item ->
            val top = colH * i
            val adjustedX = offset - acc
            acc += item.length

            // Example: rows abc and de with offset 4 give row 0 three characters, so nothing is
            // erased, and row 1 one character, so its right half is erased.
            val count = adjustedX.coerceIn(0f, item.length.toFloat()).toInt()
            if (count < item.length) {
                val charW = if (item.isNotEmpty()) scope.size.width / item.length else 0f
                val highlightW = charW * count
                val remainingW = scope.size.width - highlightW
                scope.drawRect(
                    color = if (selected) AppTheme.getThemeStyle().primaryColor else Color.Transparent,
                    topLeft = Offset(highlightW, top),
                    size = Size(remainingW, colH),
                    blendMode = BlendMode.Clear
                )
            }
        }
    }
}
