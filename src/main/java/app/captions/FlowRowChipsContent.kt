/*
 * Renders each WordSegment as its own StyledText inside a flow row, building one annotated string
 * per word. The word at selectedIndex gets color, the emphasis weight and a shadow in the same
 * color. Every other word takes its color, weight and shadow from style. An out-of-range
 * selectedIndex such as -1 highlights no word.
 */
package app.captions

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import app.font.CaptionFontWeight
import app.material.TextComposables
import app.measurement.Color2
import app.measurement.ShadowStyle
import app.text.AnnotatedText
import app.text.ParsedItem
import app.text.TextAppearance
import editor.models.WordSegment

// Text chip renderer inside a flow layout
private class FlowRowChipsContent(
    private val items: List<WordSegment>,
    private val selectedIndex: Int,
    private val style: TextAppearance,
    private val color: Long,
) : (FlowRowScope, Composer, Int) -> Unit {

     override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        if (composer.A(changed and 0b1 , changed and 0b10001 != 0b10000)) {
            items.forEachIndexed { idx, seg ->
                val selected = idx == selectedIndex
                val annotated = AnnotatedText.AnnotatedTextBuilder().apply {
                    if (selected) {
                        // The shadow uses color at 0.8 alpha, a packed offset whose halves are
                        // both 0.0f bits (so the value is 0L), and 16f as its third argument.
                        val ps = ParsedItem(
                            color = color,
                            fontWeight = CaptionFontWeight.Emphasis,
                            shadow = ShadowStyle(
                                Color2.withAlpha(0.8f, color),
                                // zero offset, x and y packed as float bits
                                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                                16f
                            )
                        )
                        // The try/finally pops the pushed style even if append throws, which keeps
                        // each push paired with a pop.
                        val styleIndex = pushStyle(ps)
                        try {
                            append(seg.word)
                        } finally {
                            pop(styleIndex)
                        }
                    } else {
                        val styleIndex = pushStyle(
                            ParsedItem(
                                color = style.textColor(),
                                fontWeight = style.span.fontWeight,
                                shadow = style.span.shadow
                            )
                        )
                        try {
                            append(seg.word)
                        } finally {
                            pop(styleIndex)
                        }
                    }
                    // Each word except the last carries a trailing space, so three words become "a
                    // ", "b " and "c".
                    if (idx < items.lastIndex) append(" ")
                }.toAnnotatedText()

                // The base style's color is replaced with Color2.DefaultText, while the word's own
                // color comes from the pushed span.
                TextComposables.StyledText(
                    text = annotated,
                    style = style.copy(color = Color2.DefaultText),
                    composer = composer,
                    changed = 0,
                    changed1 = 0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
