package app.media3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Colours of the template cards: the badge text and the shade under a card's caption. */
object Palettes {
    /** Text of the small white badges on a card. */
    val labelText: Color = Color(0xFF1A1A1A)

    /** Bottom strip of a card, clear at the top and dark at the bottom, so white text reads on it. */
    val bottomGradient: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0xB3000000)))

    /** Backdrop of the weekly paywall behind its video: warm gold fading to black. */
    val goldPalette: Brush = Brush.verticalGradient(listOf(Color(0xFF3A2A0C), Color(0xFF000000)))

    /** Under the weekly paywall's option list: clear at the top, near black at the bottom. */
    val coolPalette: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0xE6000000)))

    /** Backdrop of the intro paywall: deep violet fading to black. */
    val screenGradient: Brush = Brush.verticalGradient(listOf(Color(0xFF2A1450), Color(0xFF000000)))

    /** Under the intro paywall's option list: clear at the top, near black at the bottom. */
    val optionsGradient: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0xE6000000)))
}
