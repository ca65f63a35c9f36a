/*
 * Draws one selectable preview card for a caption style: a bordered, clickable column with up to
 * two sample words above the style's display name. Every size goes through the scaled dp and sp
 * helpers. Selection changes three things at once: the border's width, the border's colour and the
 * name's colour. The caller owns the selection state, and the card only reports taps through
 * onClick.
 */
package app.captions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.ThemeStyle
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import editor.models.WordSegment

/**
 * One style's card in the style pickers: the sample words, the second one marked as the spoken
 * word in the accent colour, over the style's name; a selected card has an accent border.
 */
@Composable
fun CaptionStyleCard(style: CaptionStyle, isSelected: Boolean, colors: ThemeStyle, words: List<WordSegment>, onClick: () -> Unit) {
    // A single shape serves both the border and the background, so both follow the same 8-unit
    // rounding.
    val shape = RoundedCornerShape(scaledDpInt(8))
    // Modifier order matters here: border and background come before clickable, so a tap anywhere
    // on the card counts, and the 4-unit padding comes last, so it sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(scaledDpInt(if (isSelected) 2 else 1), if (isSelected) colors.accent else colors.outline, shape)
            .background(colors.surface, shape)
            .clickable(onClick = onClick)
            .padding(scaledDpInt(4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(scaledDpInt(2))) {
            // At most two words are shown. With one word it shows without the accent, and an empty
            // list leaves the row empty.
            words.take(2).forEachIndexed { index, word ->
                Text(word.word, color = if (index == 1) colors.accent else colors.onSurface, fontSize = scaledSp(8), fontWeight = FontWeight.Bold)
            }
        }
        // The name takes the accent colour only when the card is selected.
        Text(style.displayName, color = if (isSelected) colors.accent else colors.onSurface, fontSize = scaledSp(9))
    }
}
