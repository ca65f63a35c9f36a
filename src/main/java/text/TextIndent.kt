package text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Indentation of a paragraph's text.
 *
 * @param firstLine Indent applied to the first line of the paragraph.
 * @param restLine  Indent applied to every line of the paragraph but the first.
 */
data class TextIndent(
    val firstLine: TextUnit,
    val restLine: TextUnit,
) {
    companion object {
        /**
         * Applies no indent to the first line or to any later line of a paragraph.
         */
        val ZERO = TextIndent(firstLine = 0.sp, restLine = 0.sp)
    }
}
