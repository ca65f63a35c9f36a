package fonts

import androidx.compose.ui.text.font.FontWeight

/** Weights of option captions: the usual one and the one of the selected option. */
object CaptionFontWeight {
    val standard = FontWeight.Normal
    val highlighted = FontWeight.SemiBold
}
