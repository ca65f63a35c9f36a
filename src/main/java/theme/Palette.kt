package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** Named colours of the current theme that the editor's cards read. */
object Palette {
    val label: Color
        get() = AppTheme.getThemeStyle().labelColor

    val accent: Color
        get() = AppTheme.getThemeStyle().accent

    /** An effect's tag colour without its own colour: dark, under the tag's white text. */
    val neutral: Color = Color(0xFF3A3A3C)

    /** A colour given as "#RRGGBB" or "#AARRGGBB". */
    fun fromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
}
