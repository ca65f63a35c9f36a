/*
 * Renders one caption's words inside a FlowRow as progress text. Words before currentIndex take
 * pastColor, the word at currentIndex takes currentColor, and later words keep the style color at
 * 60% alpha.
 */
package app.captions

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import editor.models.WordSegment

// ─────────────────────────────────────────────────────────────────────────
// Helper: word FlowRow progress highlight
// ─────────────────────────────────────────────────────────────────────────
@OptIn(ExperimentalLayoutApi::class)
internal class CaptionWordsFlowRow(
    val currentIndex: Int,
    val pastColor: Color,
    val currentColor: Color,
    val textStyle: TextStyle,
    val words: List<WordSegment>
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // Each word is its own Text so the row can wrap between words. With currentIndex at -1
        // every word reads as future, and at or past the word count every word reads as past.
        words.forEachIndexed { idx, word ->
            val wordColor = when {
                idx < currentIndex -> pastColor   // past words
                idx == currentIndex -> currentColor  // current word
                else -> textStyle.color.copy(alpha = 0.6f)   // future - 60% alpha
            }
            // Past and current words take the FontWeight.SemiBold weight, and future words keep textStyle's
            // weight.
            Text(
                text = buildString {
                    append(word.word)
                    // The last word gets no space, so the row ends without trailing whitespace.
                    if (idx < words.lastIndex) append(" ")
                },
                style = textStyle.copy(
                    color = wordColor,
                    fontWeight = if (idx <= currentIndex) FontWeight.SemiBold else textStyle.fontWeight
                )
            )
        }
    }
}
