package app.media3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Colours of the template cards: the badge text and the shade under a card's caption. */
object Palettes {
    /** Text of the small white badges on a card. */
    val labelText: Color = Color(0xFF1A1A1A)

    /** Bottom strip of a card, clear at the top and dark at the bottom, so white text reads on it. */
    val bottomGradient: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0xB3000000)))
}
