/*
 * Renders a caption's words in a FlowRow and marks only the word at currentIndex, giving it
 * currentColor, SemiBold weight and a faint tinted box. Every other word keeps textStyle
 * unchanged, and a currentIndex out of range highlights no word.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp
import editor.models.WordSegment

@OptIn(ExperimentalLayoutApi::class)
internal class CaptionWordsHighlightRow(
    val words: List<WordSegment>,
    val currentIndex: Int,
    val textStyle: TextStyle,
    val currentColor: Color
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        val wordsList = words
        val activeIndex = currentIndex
        val style = textStyle
        val activeColor = currentColor

        wordsList.forEachIndexed { index, word ->
            val isCurrent = index == activeIndex
            // Every word except the last carries a trailing space, so the separate Text items
            // still read as spaced text when the row wraps.
            val wordText = buildString {
                append(word.word)
                if (index < wordsList.lastIndex) append(" ")
            }
            Text(
                text = wordText,
                style = style.copy(
                    color = if (isCurrent) activeColor else style.color,
                    fontWeight = if (isCurrent) FontWeight.SemiBold else style.fontWeight
                ),
                modifier = if (isCurrent) {
                    // Clip runs first, so its 2-unit rounded corners shape the 20%-alpha
                    // background drawn with RectangleShape. Padding comes after the background, so
                    // the tint reaches 2 units past the text on each side.
                    Modifier
                        .clip(RoundedCornerShape(2.scaledDp))
                        .background(
                            color = activeColor.copy(alpha = 0.2f),
                            shape = RectangleShape
                        )
                        .padding(horizontal = 2.scaledDp)
                } else {
                    // Other words get no padding, so only the active word widens.
                    Modifier
                }
            )
        }
    }
}
