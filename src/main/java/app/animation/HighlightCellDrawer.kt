/*
 * Reveals one row of a stacked text list up to visibleChars characters: after the content is
 * drawn, the rest of that row is erased, and an optional 2 dp border marks where the reveal stops.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

class HighlightCellDrawer(
    private val items: List<String>,
    private val index: Int,
    private val visibleChars: Int,
    private val selected: Boolean,
    private val showBorder: Boolean,
    private val borderColor: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Rows share the height and characters share the width equally: height 300, three items
        // and index 1 give top 100, and a four-character item on width 200 with visibleChars 2
        // puts the edge at 100.
        val colH = scope.size.height / items.size
        val top = colH * index
        val text = items.getOrNull(index).orEmpty()
        val charW = if (text.isNotEmpty()) scope.size.width / text.length else 0f
        val highlightW = charW * visibleChars
        // BlendMode.Clear erases whatever color is passed, so the row right of the edge turns
        // transparent; an index past the list gives empty text and skips this.
        if (visibleChars < text.length) {
            val remainingW = (scope.size.width - highlightW)
            // Clears the part of the row that is not revealed yet
            scope.drawRect(
                color = if (selected) AppTheme.getThemeStyle().primaryColor else Color.Transparent,
                topLeft = Offset(highlightW, top),
                size = Size(remainingW, colH),
                blendMode = BlendMode.Clear
            )
        }
        if (showBorder && text.isNotEmpty()) {
            scope.drawRect(
                color = borderColor,
                topLeft = Offset(highlightW, top),
                size = Size(with(scope) { 2.dp.toPx() }, colH)
            )
        }
    }
}
