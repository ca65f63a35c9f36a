/*
 * Emits one Text per word inside a FlowRow and highlights only the word at selectedIndex. That
 * word gets highlightColor, extra-bold weight and a bounce scale driven by its progress at
 * referenceX, while every other word keeps the base style at scale 1.
 */
package app.captions

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.progress
import editor.models.WordSegment

/**
 * Flowing word layout using FlowRow — matches FlowRowScope receiver
 */
@OptIn(ExperimentalLayoutApi::class)
class WordChipsContent(
    private val selectedIndex: Int,
    private val referenceX: Long,
    private val highlightColor: Color,
    private val textStyle: androidx.compose.ui.text.TextStyle,
    private val words: List<WordSegment>
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: FlowRowScope) {
        for (indexedValue in words.withIndex()) {
            val index    = indexedValue.index
            val word     = indexedValue.value
            val isActive = index == selectedIndex
            // Progress is computed only for the active word, so the other words skip the call.
            val wordP       = if (isActive) word.progress(referenceX) else 0f
            // The scale rises linearly from 1 to 1.3 over the first 30% of progress, then falls to
            // 1.2 at full progress; for example, wordP 0.15 gives 1.15 and wordP 0.65 gives 1.25.
            val bounceScale = if (isActive) {
                if (wordP < 0.3f) {
                    1f + (wordP / 0.3f) * 0.3f   // fast expand
                } else {
                    1.3f - ((wordP - 0.3f) / 0.7f) * 0.1f  // slow shrink
                }
            } else {
                1f
            }

            val style = textStyle.copy(
                color      = if (isActive) highlightColor else textStyle.color,
                fontWeight = if (isActive) FontWeight.ExtraBold else textStyle.fontWeight
            )

            // Every word except the last gets a trailing space, so separate chips stay spaced
            // apart when the row wraps.
            val trailingSpace = if (index < words.lastIndex) " " else ""
            val joined = word.word + trailingSpace

            Text(joined, modifier = Modifier.scale(bounceScale, bounceScale), style = style)
        }
    }
}
